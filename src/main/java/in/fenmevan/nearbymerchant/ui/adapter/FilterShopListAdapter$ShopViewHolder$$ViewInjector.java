/*
 * Fills and clears the two view fields of a FilterShopListAdapter.ShopViewHolder through
 * ButterKnife's Injector contract. inject looks up each required view by id in the source and
 * assigns it to the holder, and reset nulls the same fields so the holder drops its view
 * references.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class FilterShopListAdapter$ShopViewHolder$$ViewInjector<T extends FilterShopListAdapter.ShopViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.view_right_line, "field 'viewRightLine'");
    target.viewRightLine = view;
  }

  @Override public void reset(T target) {
    target.tvShopName = null;
    target.viewRightLine = null;
  }
}
