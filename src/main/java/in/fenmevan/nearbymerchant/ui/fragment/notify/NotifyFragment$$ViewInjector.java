/*
 * Binds the notification overview screen's two progress rings, counters, title, header, expiry tip
 * view and list onto a NotifyFragment after the superclass injector has run. reset nulls them all
 * again. Each required view is found by id through the finder, which reports the named field when
 * the view is absent, and is then cast to the field's type. headerView is stored as a plain View
 * without a cast. Only the back icon gets a click handler, a debouncing listener that forwards to
 * clickBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class NotifyFragment$$ViewInjector<T extends NotifyFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    target.cpProgress = finder.castView(finder.findRequiredView(source, R.id.progress_real_name, "field 'cpProgress'"), R.id.progress_real_name, "field 'cpProgress'");
    target.cpProgressSmall = finder.castView(finder.findRequiredView(source, R.id.notify_cp_progress_small, "field 'cpProgressSmall'"), R.id.notify_cp_progress_small, "field 'cpProgressSmall'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvActive = finder.castView(finder.findRequiredView(source, R.id.notify_tv_active, "field 'tvActive'"), R.id.notify_tv_active, "field 'tvActive'");
    target.rnTvInActive = finder.castView(finder.findRequiredView(source, R.id.notify_tv_inactive, "field 'rnTvInActive'"), R.id.notify_tv_inactive, "field 'rnTvInActive'");
    target.tvInActiveDes = finder.castView(finder.findRequiredView(source, R.id.notify_tv_inactive_des, "field 'tvInActiveDes'"), R.id.notify_tv_inactive_des, "field 'tvInActiveDes'");
    target.expireTipView = finder.castView(finder.findRequiredView(source, R.id.view_service_expire_tip, "field 'expireTipView'"), R.id.view_service_expire_tip, "field 'expireTipView'");
    // headerView is declared as View, so no castView step is needed.
    target.headerView = finder.findRequiredView(source, R.id.notify_ll_header, "field 'headerView'");
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.notify_rv, "field 'rvList'"), R.id.notify_rv, "field 'rvList'");
    // The back icon is stored in no field and only its listener refers to it, which is why reset
    // leaves it out.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickBack();
        }
      });
  }

  /**
   * Clears the same nine fields that inject sets, so later code that checks them against null,
   * such as the expiry-tip callbacks, sees the view as gone.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.cpProgress = null;
    target.cpProgressSmall = null;
    target.tvTitle = null;
    target.tvActive = null;
    target.rnTvInActive = null;
    target.tvInActiveDes = null;
    target.expireTipView = null;
    target.headerView = null;
    target.rvList = null;
  }
}
