/*
 * Binds the layout's shop list and operator list RecyclerViews onto a
 * FilterShopAndOperatorFragment, and reset clears both again. Neither view gets a click listener
 * here; item clicks go through the adapters the fragment sets up.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class FilterShopAndOperatorFragment$$ViewInjector<T extends FilterShopAndOperatorFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The lookup fails with this description if the id is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.rv_shop_list, "field 'rvShopList'");
    target.rvShopList = finder.castView(view, R.id.rv_shop_list, "field 'rvShopList'");
    view = finder.findRequiredView(source, R.id.rv_operator_list, "field 'rvOperatorList'");
    target.rvOperatorList = finder.castView(view, R.id.rv_operator_list, "field 'rvOperatorList'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.rvShopList = null;
    target.rvOperatorList = null;
  }
}
