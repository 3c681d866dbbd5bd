/*
 * Binds the coupon guide screen's views and click handlers onto a CreateCouponGuideActivity, and
 * clears those view references again. inject finds each required view id inside source, casts it
 * to the target field's declared type and stores it. It then attaches click listeners that call
 * the activity's back and recommendation handlers. reset nulls the six view fields.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CreateCouponGuideActivity$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponGuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is not found in source, so
    // injection stops at the first missing view.
    target.vpCreateCouponGuide = finder.castView((View) finder.findRequiredView(source, R.id.vp_create_coupon_guide, "field 'vpCreateCouponGuide'"), R.id.vp_create_coupon_guide, "field 'vpCreateCouponGuide'");
    target.ivPoint0 = finder.castView((View) finder.findRequiredView(source, R.id.iv_point0, "field 'ivPoint0'"), R.id.iv_point0, "field 'ivPoint0'");
    target.ivPoint1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_point1, "field 'ivPoint1'"), R.id.iv_point1, "field 'ivPoint1'");
    target.tvRecommendTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_tip, "field 'tvRecommendTip'"), R.id.tv_recommend_tip, "field 'tvRecommendTip'");
    target.rlCouponCreateGuideRoot = finder.castView((View) finder.findRequiredView(source, R.id.rl_coupon_create_guide_root, "field 'rlCouponCreateGuideRoot'"), R.id.rl_coupon_create_guide_root, "field 'rlCouponCreateGuideRoot'");
    target.tvRecommend = finder.castView((View) finder.findRequiredView(source, R.id.guide_tv_recommend, "field 'tvRecommend'"), R.id.guide_tv_recommend, "field 'tvRecommend'");
    View view;
    // The back and recommendation views are not stored as fields; only their listeners refer to
    // them. DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
    // double tap calls the handler once.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackBtnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onBackBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_coupon_recommend, "method 'onRecommendBtnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onRecommendBtnClick();
        }
      });
  }

  /**
   * Only fields are cleared; the click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.vpCreateCouponGuide = null;
    target.ivPoint0 = null;
    target.ivPoint1 = null;
    target.tvRecommendTip = null;
    target.rlCouponCreateGuideRoot = null;
    target.tvRecommend = null;
  }
}
