/*
 * Binds the attribute-editing screen's views to the activity's fields and sends taps on the
 * add-value view to onClickAddAttr. inject must run after the layout is set so that the lookups
 * find the views. reset nulls the three fields and leaves the click listener attached.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BaseEditText;

public class AddOrUpdateAttrActivity$$ViewInjector<T extends AddOrUpdateAttrActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted description names the field
        // in the error; castView then checks the view's type.
        view = (View) finder.findRequiredView(source, R.id.et_attr_name, "field 'etAttrName'");
        target.etAttrName = (BaseEditText) finder.castView(view, R.id.et_attr_name, "field 'etAttrName'");

        view = (View) finder.findRequiredView(source, R.id.rv_attr_values, "field 'rvAttrValues'");
        target.rvAttrValues = (RecyclerView) finder.castView(view, R.id.rv_attr_values, "field 'rvAttrValues'");

        view = (View) finder.findRequiredView(source, R.id.sv_root, "field 'svRoot'");
        target.svRoot = (ScrollView) finder.castView(view, R.id.sv_root, "field 'svRoot'");

        view = (View) finder.findRequiredView(source, R.id.tv_add_attr, "method 'onClickAddAttr'");
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // processed on the main thread, so one quick burst of taps adds one value.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClickAddAttr();
            }
        });
    }

    @Override public void reset(T target) {
        target.etAttrName = null;
        target.rvAttrValues = null;
        target.svRoot = null;
    }
}
