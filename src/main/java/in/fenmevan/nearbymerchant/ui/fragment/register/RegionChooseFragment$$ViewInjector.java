/*
 * Binds RegionChooseFragment's views after the base bindings. Five fields are found by id and
 * cast, and the located-region row gets a click listener that calls onLocationNameClicked. reset
 * clears the five fields after the base reset and leaves the click listener on its view.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class RegionChooseFragment$$ViewInjector<T extends RegionChooseFragment> extends BaseFragment$$ViewInjector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // Each findRequiredView fails when the bound layout lacks the id, so renaming an id in the
        // layout breaks binding when the view is created.
        view = finder.findRequiredView(source, R.id.tv_regionchoose_current_locaiton, "field 'tvRegionChooseCurrentLocation'");
        target.tvRegionChooseCurrentLocation = finder.castView(view, R.id.tv_regionchoose_current_locaiton, "field 'tvRegionChooseCurrentLocation'");
        view = finder.findRequiredView(source, R.id.tv_regionchoose_all_region, "field 'tvRegionChooseAllRegion'");
        target.tvRegionChooseAllRegion = finder.castView(view, R.id.tv_regionchoose_all_region, "field 'tvRegionChooseAllRegion'");
        view = finder.findRequiredView(source, R.id.lv_region_choose, "field 'lvRegionChoose'");
        target.lvRegionChoose = finder.castView(view, R.id.lv_region_choose, "field 'lvRegionChoose'");
        view = finder.findRequiredView(source, R.id.ll_regionchoose_current_location, "field 'llRegionChooseCurrentLocation'");
        target.llRegionChooseCurrentLocation = finder.castView(view, R.id.ll_regionchoose_current_location, "field 'llRegionChooseCurrentLocation'");
        view = finder.findRequiredView(source, R.id.tv_located_region_name, "field 'tvLocatedRegionName'");
        target.tvLocatedRegionName = finder.castView(view, R.id.tv_located_region_name, "field 'tvLocatedRegionName'");
        // The row itself is not stored on the fragment; only its click is bound.
        view = finder.findRequiredView(source, R.id.rl_located_region_name, "method 'onLocationNameClicked'");
        // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
        // main thread, so a fast double tap does not call onLocationNameClicked twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onLocationNameClicked();
            }
        });
    }

    @Override public void reset(T target) {
        super.reset(target);

        // Nulling the fields stops the fragment from holding views of a destroyed hierarchy.
        target.tvRegionChooseCurrentLocation = null;
        target.tvRegionChooseAllRegion = null;
        target.lvRegionChoose = null;
        target.llRegionChooseCurrentLocation = null;
        target.tvLocatedRegionName = null;
    }
}
