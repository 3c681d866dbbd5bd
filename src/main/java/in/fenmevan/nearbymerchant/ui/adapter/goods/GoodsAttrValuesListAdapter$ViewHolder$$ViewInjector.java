/*
 * Binds a GoodsAttrValuesListAdapter row holder's value input and delete icon fields to views in
 * its row, and nulls them on reset.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class GoodsAttrValuesListAdapter$ViewHolder$$ViewInjector<T extends GoodsAttrValuesListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id fails with the quoted field name; castView returns the view as an EditText
        // or ImageView.
        View view;
        view = finder.findRequiredView(source, R.id.et_attr_value, "field 'etAttrValue'");
        target.etAttrValue = finder.castView(view, R.id.et_attr_value, "field 'etAttrValue'");
        view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
        target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    }

    @Override
    public void reset(T target) {
        target.etAttrValue = null;
        target.ivDel = null;
    }
}
