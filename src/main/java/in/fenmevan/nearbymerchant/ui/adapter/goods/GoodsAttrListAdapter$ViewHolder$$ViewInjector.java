/*
 * Binds a GoodsAttrListAdapter row holder's name text, values text, delete icon and root layout
 * fields to views in its row, and nulls all four on reset.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class GoodsAttrListAdapter$ViewHolder$$ViewInjector<T extends GoodsAttrListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each id is looked up in source, failing with the quoted field name if absent, and
        // castView returns the view as that field's type, such as RelativeLayout for rlRoot.
        View view;
        view = finder.findRequiredView(source, R.id.tv_attr_name, "field 'tvAttrName'");
        target.tvAttrName = finder.castView(view, R.id.tv_attr_name, "field 'tvAttrName'");
        view = finder.findRequiredView(source, R.id.tv_attr_values, "field 'tvAttrValues'");
        target.tvAttrValues = finder.castView(view, R.id.tv_attr_values, "field 'tvAttrValues'");
        view = finder.findRequiredView(source, R.id.iv_attr_del, "field 'ivAttrDel'");
        target.ivAttrDel = finder.castView(view, R.id.iv_attr_del, "field 'ivAttrDel'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    }

    @Override
    public void reset(T target) {
        target.tvAttrName = null;
        target.tvAttrValues = null;
        target.ivAttrDel = null;
        target.rlRoot = null;
    }
}
