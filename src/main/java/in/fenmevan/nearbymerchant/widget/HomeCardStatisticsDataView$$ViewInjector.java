/*
 * Binds the value, unit and description views of a HomeCardStatisticsDataView by resource id,
 * raising an error when one is absent or of another type. reset nulls them again. Every setter on
 * that cell depends on inject having run first.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class HomeCardStatisticsDataView$$ViewInjector<T extends HomeCardStatisticsDataView> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvData = (BoldMoreTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data, "field 'tvData'"), R.id.tv_data, "field 'tvData'");
		target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
		target.tvDataDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_desc, "field 'tvDataDesc'"), R.id.tv_data_desc, "field 'tvDataDesc'");
	}

	@Override
	public void reset(T target) {
		target.tvData = null;
		target.tvUnit = null;
		target.tvDataDesc = null;
	}
}
