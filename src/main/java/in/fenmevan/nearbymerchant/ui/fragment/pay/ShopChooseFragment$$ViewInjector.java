/*
 * Binds the shop-choose fragment's views after the base class binds its own. It looks up the app
 * bar, the "all shop" text view and the shop list by id in the given source, and casts each into
 * the matching field of the target. It also gives the "all shop" view a debounced click that calls
 * the fragment's handler. reset clears the same three fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class ShopChooseFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.pay.ShopChooseFragment> extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first, so inherited fields are already set before these are added; reset
    // follows the same order.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appbar, "field 'appBar'");
    // findRequiredView throws if the id is absent from the source, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.tv_all_shop, "field 'tvAllShop' and method 'onClickAllShop'");
    target.tvAllShop = finder.castView(view, R.id.tv_all_shop, "field 'tvAllShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickAllShop();
        }
      });
    view = finder.findRequiredView(source, R.id.view_shop_list, "field 'viewShopList'");
    target.viewShopList = finder.castView(view, R.id.view_shop_list, "field 'viewShopList'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.appBar = null;
    target.tvAllShop = null;
    target.viewShopList = null;
  }
}
