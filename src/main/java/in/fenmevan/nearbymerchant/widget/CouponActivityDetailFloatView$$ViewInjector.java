/*
 * Binds the five child views of a CouponActivityDetailFloatView to its fields and releases them
 * again. ButterKnife runs this class when the view calls ButterKnife.inject. inject finds each
 * required id in the source and casts it to its field type. reset sets all five fields back to
 * null.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CouponActivityDetailFloatView$$ViewInjector<T extends in.fenmevan.nearbymerchant.widget.CouponActivityDetailFloatView> implements ButterKnife.Injector<T>{
  /**
   * A missing id makes findRequiredView fail and report the quoted field name. castView checks
   * that the view is a TextView or ImageView as needed.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_total_count, "field 'tvCouponTotalCount'");
    target.tvCouponTotalCount = (TextView) finder.castView(view, R.id.tv_coupon_total_count, "field 'tvCouponTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_receive_count, "field 'tvCouponReceiveCount'");
    target.tvCouponReceiveCount = (TextView) finder.castView(view, R.id.tv_coupon_receive_count, "field 'tvCouponReceiveCount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_used_count, "field 'tvCouponUsedCount'");
    target.tvCouponUsedCount = (TextView) finder.castView(view, R.id.tv_coupon_used_count, "field 'tvCouponUsedCount'");
    view = finder.findRequiredView(source, R.id.tv_check_coupon_detail, "field 'tvCheckCouponDetail'");
    target.tvCheckCouponDetail = (TextView) finder.castView(view, R.id.tv_check_coupon_detail, "field 'tvCheckCouponDetail'");
    view = finder.findRequiredView(source, R.id.iv_check_coupon_detail, "field 'ivCheckCouponDetail'");
    target.ivCheckCouponDetail = (ImageView) finder.castView(view, R.id.iv_check_coupon_detail, "field 'ivCheckCouponDetail'");
  }

  /**
   * After this, setData or isOpenCouponDetail would fail, because they use these fields without
   * null checks.
   */
  @Override public void reset(T target) {
    target.tvCouponTotalCount = null;
    target.tvCouponReceiveCount = null;
    target.tvCouponUsedCount = null;
    target.tvCheckCouponDetail = null;
    target.ivCheckCouponDetail = null;
  }
}
