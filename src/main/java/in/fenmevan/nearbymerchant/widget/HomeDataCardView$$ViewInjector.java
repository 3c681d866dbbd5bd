/*
 * Binds the tag, the title and four statistics cells of a HomeDataCardView to its fields by
 * resource id, and clears all six in reset. Each lookup raises an error at once if the id is
 * absent from the source or the view has another class, so the layout must keep all six ids with
 * matching types. The card's setData reads these fields without null checks, so inject must run
 * first.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;

public class HomeDataCardView$$ViewInjector<T extends HomeDataCardView> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.tagView = (ModuleTagView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tag, "field 'tagView'"), R.id.iv_tag, "field 'tagView'");
		target.tvActTitle = (BoldTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_act_title, "field 'tvActTitle'"), R.id.tv_act_title, "field 'tvActTitle'");
		target.statisticsData1 = (HomeCardStatisticsDataView) finder.castView((View) finder.findRequiredView(source, R.id.statistics_data_1, "field 'statisticsData1'"), R.id.statistics_data_1, "field 'statisticsData1'");
		target.statisticsData2 = (HomeCardStatisticsDataView) finder.castView((View) finder.findRequiredView(source, R.id.statistics_data_2, "field 'statisticsData2'"), R.id.statistics_data_2, "field 'statisticsData2'");
		target.statisticsData3 = (HomeCardStatisticsDataView) finder.castView((View) finder.findRequiredView(source, R.id.statistics_data_3, "field 'statisticsData3'"), R.id.statistics_data_3, "field 'statisticsData3'");
		target.statisticsData4 = (HomeCardStatisticsDataView) finder.castView((View) finder.findRequiredView(source, R.id.statistics_data_4, "field 'statisticsData4'"), R.id.statistics_data_4, "field 'statisticsData4'");
	}

	@Override
	public void reset(T target) {
		// Nulls every field that inject set, releasing the child views; binding data to the card
		// after this would fail.
		target.tagView = null;
		target.tvActTitle = null;
		target.statisticsData1 = null;
		target.statisticsData2 = null;
		target.statisticsData3 = null;
		target.statisticsData4 = null;
	}
}
