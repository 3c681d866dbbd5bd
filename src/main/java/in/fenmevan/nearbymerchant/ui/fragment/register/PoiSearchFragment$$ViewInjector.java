/*
 * Binds PoiSearchFragment's views after the base list bindings: the progress bar, the empty-state
 * container and the empty-state text are found by id and stored on the fragment, and reset clears
 * the same three fields after the base reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment$$ViewInjector;

public class PoiSearchFragment$$ViewInjector<T extends PoiSearchFragment> extends BaseListFragment$$ViewInjector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails when the bound layout lacks the id, so all three ids must exist.
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.map_v_empty, "field 'emptyView'");
        // The empty view is stored as a plain View, so no cast is needed.
        target.emptyView = view;
        view = finder.findRequiredView(source, R.id.map_tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.map_tv_empty, "field 'tvEmpty'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.progress = null;
        target.emptyView = null;
        target.tvEmpty = null;
    }
}
