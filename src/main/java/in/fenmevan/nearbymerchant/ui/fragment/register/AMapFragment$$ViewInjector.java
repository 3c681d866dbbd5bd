/*
 * Binds the map fragment's views after the base list fragment has bound its shared views, and
 * clears them again on reset. inject looks up each id in the source and stores the result on the
 * target. findRequiredView fails with the quoted field name when an id is missing, so a field is
 * never left null by a bad layout. reset nulls the same four fields, so the fragment keeps no
 * views from a torn-down layout.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.widget.NearMapView;

public class AMapFragment$$ViewInjector<T extends AMapFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.near_map_view, "field 'nearMapView'");
    target.nearMapView = finder.castView(view, R.id.near_map_view, "field 'nearMapView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    // emptyView is declared as a plain View, so it is stored directly without the castView step
    // the typed fields go through.
    view = finder.findRequiredView(source, R.id.map_v_empty, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.map_tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.map_tv_empty, "field 'tvEmpty'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.nearMapView = null;
    target.progress = null;
    target.emptyView = null;
    target.tvEmpty = null;
  }
}
