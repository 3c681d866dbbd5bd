/*
 * Connects the title text and root layout fields of GoodsTypeSimpleListAdapter.ViewHolder to views
 * found by id in the item view, failing if either id is missing, and reset nulls both fields so
 * the holder drops its view references.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class GoodsTypeSimpleListAdapter$ViewHolder$$ViewInjector<T extends GoodsTypeSimpleListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle'");
        target.tvTypeTitle = finder.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'");
        // The cast targets the field's RelativeLayout type, so the view with this id must be one.
        view = finder.findRequiredView(source, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'");
        target.llGoodsTypeRoot = finder.castView(view, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'");
    }

    @Override
    public void reset(T target) {
        target.tvTypeTitle = null;
        target.llGoodsTypeRoot = null;
    }
}
