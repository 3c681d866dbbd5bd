/*
 * Binds ChildShopListFragment's two injected views from a layout source after the parent injector
 * has bound the base list views, and clears them again on reset so the fragment keeps no
 * references to a destroyed view.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;

public class ChildShopListFragment$$ViewInjector<T extends ChildShopListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.view_shop_status_filter, "field 'statusFilterIndicator'");
    target.statusFilterIndicator = finder.castView(view, R.id.view_shop_status_filter, "field 'statusFilterIndicator'");
    view = finder.findRequiredView(source, R.id.view_shade, "field 'mListShade'");
    // mListShade is held as a plain View, so no cast step is needed.
    target.mListShade = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.statusFilterIndicator = null;
    target.mListShade = null;
  }
}
