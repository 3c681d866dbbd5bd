/*
 * Binds CouponActivityListFragment's tip view and create button after the BaseListFragment binder
 * runs, and sends create-button clicks through a debouncing listener to createNewCouponActivity.
 * reset nulls both fields after the superclass reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CouponActivityListFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponActivityListFragment> extends in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_create_coupon_activity_tip, "field 'createCouponActivityTip'");
    // No cast here. The field is a plain View, so the found view is assigned directly.
    target.createCouponActivityTip = view;
    view = finder.findRequiredView(source, R.id.ll_create_new_coupon_activity, "field 'llCreateNewCouponActivity' and method 'createNewCouponActivity'");
    target.llCreateNewCouponActivity = finder.castView(view, R.id.ll_create_new_coupon_activity, "field 'llCreateNewCouponActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.createNewCouponActivity();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.createCouponActivityTip = null;
    target.llCreateNewCouponActivity = null;
  }
}
