/*
 * Binds the notice list layout's header and create button to ShopNoticeListFragment and wires the
 * create and back clicks. It extends the list base injector, so the base bindings happen first and
 * are reset first. Each view is required and fails with its description string if missing.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;

public class ShopNoticeListFragment$$ViewInjector<T extends ShopNoticeListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    target.headerView = finder.castView(finder.findRequiredView(source, R.id.market_v_header, "field 'headerView'"), R.id.market_v_header, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.market_tv_create, "field 'tvCreate' and method 'clickCreate'");
    target.tvCreate = finder.castView(view, R.id.market_tv_create, "field 'tvCreate'");
    // The debouncing listener ignores rapid repeat taps before calling clickCreate.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickCreate();
        }
      });
    // The back icon gets only a click handler and no field, so reset clears only headerView and
    // tvCreate.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBack();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.headerView = null;
    target.tvCreate = null;
  }
}
