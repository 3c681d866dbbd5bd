/*
 * Binds the success-guide screen's four views onto a CreateCouponSucGuideActivity and nulls them
 * in reset. Two of the views also get click listeners that call the activity's checkbox and
 * confirm handlers.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CreateCouponSucGuideActivity$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponSucGuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click binding, so the description names both.
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.tv_next_tip, "field 'llNextTip' and method 'onClickCheckBox'");
    target.llNextTip = finder.castView(view, R.id.tv_next_tip, "field 'llNextTip'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClickCheckBox();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_i_know, "field 'btnIKnow' and method 'onClickKnownBtn'");
    target.btnIKnow = finder.castView(view, R.id.btn_i_know, "field 'btnIKnow'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClickKnownBtn();
        }
      });
    // The video and tip image are only stored and receive no listeners.
    target.vvCouponGuide = finder.castView((View) finder.findRequiredView(source, R.id.vv_coupon_guide, "field 'vvCouponGuide'"), R.id.vv_coupon_guide, "field 'vvCouponGuide'");
    target.ivCouponTip = finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon_tip, "field 'ivCouponTip'"), R.id.iv_coupon_tip, "field 'ivCouponTip'");
  }

  /**
   * The listeners set in inject stay attached after reset.
   */
  @Override public void reset(T target) {
    target.llNextTip = null;
    target.btnIKnow = null;
    target.vvCouponGuide = null;
    target.ivCouponTip = null;
  }
}
