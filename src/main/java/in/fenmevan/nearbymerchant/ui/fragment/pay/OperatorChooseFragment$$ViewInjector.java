/*
 * Binds the operator-choice screen's app bar, "all shops" and "main account" labels and
 * letter-indexed operator list onto an OperatorChooseFragment. The two labels' clicks are wired to
 * onClickAllShop and onClickMainAccount. reset nulls all four fields after the parent's reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class OperatorChooseFragment$$ViewInjector<T extends OperatorChooseFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appbar, "field 'appBar'");
    // A missing view fails the lookup with this description, and the debounced listener below
    // keeps a quick double tap from calling the handler twice.
    view = finder.findRequiredView(source, R.id.tv_all_shop, "field 'tvAllShop' and method 'onClickAllShop'");
    target.tvAllShop = finder.castView(view, R.id.tv_all_shop, "field 'tvAllShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickAllShop();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_main_account, "field 'tvMainAccount' and method 'onClickMainAccount'");
    target.tvMainAccount = finder.castView(view, R.id.tv_main_account, "field 'tvMainAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickMainAccount();
        }
      });
    // The list's item clicks are not wired here; the fragment sets its own item listener in
    // initViews.
    view = finder.findRequiredView(source, R.id.view_operator_list, "field 'viewOperatorList'");
    target.viewOperatorList = finder.castView(view, R.id.view_operator_list, "field 'viewOperatorList'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.appBar = null;
    target.tvAllShop = null;
    target.tvMainAccount = null;
    target.viewOperatorList = null;
  }
}
