/*
 * Binds the five view fields of a PoiSearchAdapter row holder by resource id and nulls them in
 * reset. Four fields go through castView to their declared types. vDivider is declared as a plain
 * View, so the found view is assigned to it directly.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class PoiSearchAdapter$ViewHolder$$ViewInjector<T extends PoiSearchAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the field name appears in its error.
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation'");
    target.imgLocation = finder.castView(view, R.id.img_location, "field 'imgLocation'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  @Override public void reset(T target) {
    target.imgLocation = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.vDivider = null;
    target.rootView = null;
  }
}
