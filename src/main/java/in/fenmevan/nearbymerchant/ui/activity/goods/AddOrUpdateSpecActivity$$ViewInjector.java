/*
 * Binds the specification screen's name, price and cheaper-price inputs to the activity's fields
 * by id, failing with the quoted field name when a view is missing. No click listener is bound
 * here, because the confirm button comes from the app bar. reset nulls the three fields.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class AddOrUpdateSpecActivity$$ViewInjector<T extends AddOrUpdateSpecActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_spec_name, "field 'etSpecName'");
        target.etSpecName = (EditText) finder.castView(view, R.id.et_spec_name, "field 'etSpecName'");

        view = (View) finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = (EditText) finder.castView(view, R.id.et_price, "field 'etPrice'");

        view = (View) finder.findRequiredView(source, R.id.et_cheap_price, "field 'etCheapPrice'");
        target.etCheapPrice = (EditText) finder.castView(view, R.id.et_cheap_price, "field 'etCheapPrice'");
    }

    @Override public void reset(T target) {
        target.etSpecName = null;
        target.etPrice = null;
        target.etCheapPrice = null;
    }
}
