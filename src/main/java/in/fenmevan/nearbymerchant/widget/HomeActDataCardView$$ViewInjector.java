/*
 * Binds the views of a HomeActDataCardView to its fields, and clears them again. inject looks up
 * each required child by resource id in the given source, casts it to the field's declared type
 * and stores it on the target. reset sets the same eight fields back to null. inject has to run
 * before the card's setData, which uses these fields without null checks.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;

public class HomeActDataCardView$$ViewInjector<T extends HomeActDataCardView> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView raises an error naming the field when the id is absent, and castView
		// raises one when the view has another type. So a layout that drops or retypes any of
		// these ids fails during binding, not later in setData.
		target.tagView = (ModuleTagView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tag, "field 'tagView'"), R.id.iv_tag, "field 'tagView'");
		target.tvCardTitle = (BoldTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_title, "field 'tvCardTitle'"), R.id.tv_card_title, "field 'tvCardTitle'");
		target.dvActIcon = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.dv_act_icon, "field 'dvActIcon'"), R.id.dv_act_icon, "field 'dvActIcon'");
		target.tvActTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_act_title, "field 'tvActTitle'"), R.id.tv_act_title, "field 'tvActTitle'");
		target.tvActDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_act_desc, "field 'tvActDesc'"), R.id.tv_act_desc, "field 'tvActDesc'");
		target.actData1 = (HomeCardActDataView) finder.castView((View) finder.findRequiredView(source, R.id.act_data_1, "field 'actData1'"), R.id.act_data_1, "field 'actData1'");
		target.actData2 = (HomeCardActDataView) finder.castView((View) finder.findRequiredView(source, R.id.act_data_2, "field 'actData2'"), R.id.act_data_2, "field 'actData2'");
		target.actData3 = (HomeCardActDataView) finder.castView((View) finder.findRequiredView(source, R.id.act_data_3, "field 'actData3'"), R.id.act_data_3, "field 'actData3'");
	}

	@Override
	public void reset(T target) {
		// Clears every field that inject set, so the target no longer holds its child views; a
		// setData call after this would fail on the null fields.
		target.tagView = null;
		target.tvCardTitle = null;
		target.dvActIcon = null;
		target.tvActTitle = null;
		target.tvActDesc = null;
		target.actData1 = null;
		target.actData2 = null;
		target.actData3 = null;
	}
}
