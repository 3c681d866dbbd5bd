/*
 * Binds each view field of the coupon list row holder to its view in the row layout, and clears
 * those fields again. inject looks up every id under the given source and stores the view, cast to
 * the field's declared type, on the target. reset sets the same fields back to null. The holder's
 * constructor starts the binding through ButterKnife.inject, so the target's fields are filled
 * before the adapter binds any data to it.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

/**
 * The type bound on T limits this injector to CouponListAdapter.ViewHolder and its subclasses,
 * whose package-private fields it writes directly.
 */
public class CouponListAdapter$ViewHolder$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.adapter.CouponListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with an exception quoting the field text when the id is absent
   * from source, and castView fails when the found view is not of the field's type. So a layout
   * missing any of these ids cannot produce a holder with null fields.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'");
    target.tvCouponMoney = finder.castView(view, R.id.tv_coupon_money, "field 'tvCouponMoney'");
    // The field tvCouponCategory receives the view with id iv_coupon_category and is cast to
    // ImageView, matching its declared type.
    view = finder.findRequiredView(source, R.id.iv_coupon_category, "field 'tvCouponCategory'");
    target.tvCouponCategory = finder.castView(view, R.id.iv_coupon_category, "field 'tvCouponCategory'");
    // The field tvCouponName is bound to the id tv_coupon_category, so renaming either side must
    // keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_coupon_category, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_category, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_received_coupon_count, "field 'tvReceivedCouponCount'");
    target.tvReceivedCouponCount = finder.castView(view, R.id.tv_received_coupon_count, "field 'tvReceivedCouponCount'");
    view = finder.findRequiredView(source, R.id.tv_used_coupon0, "field 'tvUsedCoupon0'");
    target.tvUsedCoupon0 = finder.castView(view, R.id.tv_used_coupon0, "field 'tvUsedCoupon0'");
    view = finder.findRequiredView(source, R.id.tv_used_coupon_count0, "field 'tvUsedCouponCount0'");
    target.tvUsedCouponCount0 = finder.castView(view, R.id.tv_used_coupon_count0, "field 'tvUsedCouponCount0'");
    view = finder.findRequiredView(source, R.id.tv_used_coupon, "field 'tvUsedCoupon'");
    target.tvUsedCoupon = finder.castView(view, R.id.tv_used_coupon, "field 'tvUsedCoupon'");
    view = finder.findRequiredView(source, R.id.tv_used_coupon_count, "field 'tvUsedCouponCount'");
    target.tvUsedCouponCount = finder.castView(view, R.id.tv_used_coupon_count, "field 'tvUsedCouponCount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_activity_start_and_end_date, "field 'tvCouponActivityStartAndEndDate'");
    target.tvCouponActivityStartAndEndDate = finder.castView(view, R.id.tv_coupon_activity_start_and_end_date, "field 'tvCouponActivityStartAndEndDate'");
    view = finder.findRequiredView(source, R.id.rl_coupon_money, "field 'rlCouponMoney'");
    target.rlCouponMoney = finder.castView(view, R.id.rl_coupon_money, "field 'rlCouponMoney'");
    view = finder.findRequiredView(source, R.id.tv_coupon_total_count, "field 'tvCouponTotalCount'");
    target.tvCouponTotalCount = finder.castView(view, R.id.tv_coupon_total_count, "field 'tvCouponTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_total, "field 'tvCouponTotal'");
    target.tvCouponTotal = finder.castView(view, R.id.tv_coupon_total, "field 'tvCouponTotal'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.ll_coupon_operate, "field 'llCouponOperate'");
    target.llCouponOperate = finder.castView(view, R.id.ll_coupon_operate, "field 'llCouponOperate'");
    view = finder.findRequiredView(source, R.id.btn_coupon_download_material, "field 'btnCouponDownloadMaterial'");
    target.btnCouponDownloadMaterial = finder.castView(view, R.id.btn_coupon_download_material, "field 'btnCouponDownloadMaterial'");
    view = finder.findRequiredView(source, R.id.btn_coupon_data_detail, "field 'btnCouponDataDetail'");
    target.btnCouponDataDetail = finder.castView(view, R.id.btn_coupon_data_detail, "field 'btnCouponDataDetail'");
    // viewLine1 is declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_act_expire_tip, "field 'tvExpireTip'");
    target.tvExpireTip = finder.castView(view, R.id.tv_act_expire_tip, "field 'tvExpireTip'");
    view = finder.findRequiredView(source, R.id.tv_big_merchant_create, "field 'tvBigMchtCreate'");
    target.tvBigMchtCreate = finder.castView(view, R.id.tv_big_merchant_create, "field 'tvBigMchtCreate'");
  }

  /**
   * Nulls every field set in inject, so the holder stops referring to the row's views once reset
   * is called.
   */
  @Override public void reset(T target) {
    target.tvCouponMoney = null;
    target.tvCouponCategory = null;
    target.tvCouponName = null;
    target.tvReceivedCouponCount = null;
    target.tvUsedCoupon0 = null;
    target.tvUsedCouponCount0 = null;
    target.tvUsedCoupon = null;
    target.tvUsedCouponCount = null;
    target.tvCouponActivityStartAndEndDate = null;
    target.rlCouponMoney = null;
    target.tvCouponTotalCount = null;
    target.tvCouponTotal = null;
    target.rlItem = null;
    target.llCouponOperate = null;
    target.btnCouponDownloadMaterial = null;
    target.btnCouponDataDetail = null;
    target.viewLine1 = null;
    target.tvExpireTip = null;
    target.tvBigMchtCreate = null;
  }
}
