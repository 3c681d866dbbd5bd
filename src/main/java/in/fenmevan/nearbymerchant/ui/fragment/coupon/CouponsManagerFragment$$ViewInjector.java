/*
 * Binds the coupon manager screen's tab strip, view pager and service expiry tip from the inflated
 * layout onto the fragment's fields, after the base injector binds its own views. reset clears the
 * same three fields, so the fragment holds no views once its view is gone.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CouponsManagerFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponsManagerFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(
      final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tl_coupon_manager, "field 'tlCouponManager'");
    target.tlCouponManager = finder.castView(view, R.id.tl_coupon_manager, "field 'tlCouponManager'");
    view = finder.findRequiredView(source, R.id.vp_coupon_manager, "field 'vpCouponManager'");
    target.vpCouponManager = finder.castView(view, R.id.vp_coupon_manager, "field 'vpCouponManager'");
    view = finder.findRequiredView(source, R.id.view_service_expire_tip, "field 'expireTipView'");
    target.expireTipView = finder.castView(view, R.id.view_service_expire_tip, "field 'expireTipView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tlCouponManager = null;
    target.vpCouponManager = null;
    target.expireTipView = null;
  }
}
