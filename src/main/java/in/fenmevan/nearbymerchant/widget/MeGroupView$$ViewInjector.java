/*
 * Binds the three views that MeGroupView reads after inflating its layout and clears them again.
 * inject looks each one up by id in source and stores it on the target, casting the list view to
 * its field type; reset sets all three to null.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MeGroupView$$ViewInjector<T extends MeGroupView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_me_item, "field 'rvMeItem'");
    target.rvMeItem = finder.castView(view, R.id.rv_me_item, "field 'rvMeItem'");
    view = finder.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.viewTopLine = view;
    view = finder.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.viewBottomLine = view;
  }

  @Override public void reset(T target) {
    target.rvMeItem = null;
    target.viewTopLine = null;
    target.viewBottomLine = null;
  }
}
