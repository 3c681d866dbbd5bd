/*
 * Binds the statistics card pager and its dot row to HomeAdapter.DataViewHolder's two fields while
 * the holder is being constructed, and reset nulls both.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.RecycleViewPager;

public class HomeAdapter$DataViewHolder$$ViewInjector<T extends HomeAdapter.DataViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Cast to RecycleViewPager because the holder sets a layout manager, animator and page
        // listener on it.
        target.vpStatisticsData = (RecycleViewPager) finder.castView((View) finder.findRequiredView(source, R.id.rvp_statistics_data, "field 'vpStatisticsData'"), R.id.rvp_statistics_data, "field 'vpStatisticsData'");
        target.llDataIndicator = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_data_indicator, "field 'llDataIndicator'"), R.id.ll_data_indicator, "field 'llDataIndicator'");
    }

    @Override
    public void reset(T target) {
        target.vpStatisticsData = null;
        target.llDataIndicator = null;
    }
}
