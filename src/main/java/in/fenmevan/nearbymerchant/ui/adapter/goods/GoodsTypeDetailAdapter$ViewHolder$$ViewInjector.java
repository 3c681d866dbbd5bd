/*
 * Connects the five view fields of GoodsTypeDetailAdapter.ViewHolder to views in a row layout and
 * later clears them. ButterKnife calls inject with a Finder and the item view as source; each
 * field is found by its id and then cast to the field's declared type, and reset sets every field
 * back to null so the holder no longer references the views.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class GoodsTypeDetailAdapter$ViewHolder$$ViewInjector<T extends GoodsTypeDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required view missing from the layout makes ButterKnife fail with an error built from
        // the description string, so each of these ids must exist in the row layout.
        view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle'");
        target.tvTypeTitle = finder.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'");
        view = finder.findRequiredView(source, R.id.tv_goods_sold_out, "field 'tvGoodsSoldOut'");
        target.tvGoodsSoldOut = finder.castView(view, R.id.tv_goods_sold_out, "field 'tvGoodsSoldOut'");
        view = finder.findRequiredView(source, R.id.tv_goods_edit, "field 'tvGoodsEdit'");
        target.tvGoodsEdit = finder.castView(view, R.id.tv_goods_edit, "field 'tvGoodsEdit'");
        view = finder.findRequiredView(source, R.id.iv_sort_move_handle, "field 'ivSortMoveHandle'");
        target.ivSortMoveHandle = finder.castView(view, R.id.iv_sort_move_handle, "field 'ivSortMoveHandle'");
        view = finder.findRequiredView(source, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'");
        target.llGoodsTypeRoot = finder.castView(view, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'");
    }

    @Override
    public void reset(T target) {
        target.tvTypeTitle = null;
        target.tvGoodsSoldOut = null;
        target.tvGoodsEdit = null;
        target.ivSortMoveHandle = null;
        target.llGoodsTypeRoot = null;
    }
}
