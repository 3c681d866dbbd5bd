/*
 * Binds the description, value and unit views of a HomeCardActDataView by resource id, raising an
 * error when one is missing or of the wrong type. reset nulls them again. The cell's setters rely
 * on inject having run.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class HomeCardActDataView$$ViewInjector<T extends HomeCardActDataView> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvDataDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_desc, "field 'tvDataDesc'"), R.id.tv_data_desc, "field 'tvDataDesc'");
		target.tvData = (BoldMoreTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data, "field 'tvData'"), R.id.tv_data, "field 'tvData'");
		target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
	}

	@Override
	public void reset(T target) {
		target.tvDataDesc = null;
		target.tvData = null;
		target.tvUnit = null;
	}
}
