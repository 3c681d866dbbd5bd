/*
 * Copies a goods row's widgets out of an inflated item view into the fields of
 * GoodsListAdapter.ViewHolder, and clears them again. inject looks up each of fourteen ids in
 * source through the ButterKnife finder, casts each found view to the declared field type, and
 * stores it on the target holder. reset sets those same fields to null. The ViewHolder constructor
 * calls ButterKnife.inject, which reaches this class, so every field is filled before the
 * constructor writes the currency labels.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class GoodsListAdapter$ViewHolder$$ViewInjector<T extends GoodsListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks any of these ids, injection fails
   * instead of leaving a null field. The quoted field name is passed along for that failure's
   * message. castView then checks the found view against the field's type.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // For example, R.id.dv_goods_img must resolve to a SimpleDraweeView in the
    // viewholder_goods_list_item layout, because the result is cast to that type before it is
    // assigned.
    target.dvGoodsImg = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.dv_goods_img, "field 'dvGoodsImg'"), R.id.dv_goods_img, "field 'dvGoodsImg'");
    target.tvGoodsName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsOriginPriceLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_origin_price_label, "field 'tvGoodsOriginPriceLabel'"), R.id.tv_goods_origin_price_label, "field 'tvGoodsOriginPriceLabel'");
    target.tvGoodsOriginPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_origin_price, "field 'tvGoodsOriginPrice'"), R.id.tv_goods_origin_price, "field 'tvGoodsOriginPrice'");
    target.tvGoodsCheapPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_cheap_price, "field 'tvGoodsCheapPrice'"), R.id.tv_goods_cheap_price, "field 'tvGoodsCheapPrice'");
    target.llGoodsCheapPrice = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_goods_cheap_price, "field 'llGoodsCheapPrice'"), R.id.ll_goods_cheap_price, "field 'llGoodsCheapPrice'");
    target.tvGoodsSoldOut = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_sold_out, "field 'tvGoodsSoldOut'"), R.id.tv_goods_sold_out, "field 'tvGoodsSoldOut'");
    target.tvGoodsEdit = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_edit, "field 'tvGoodsEdit'"), R.id.tv_goods_edit, "field 'tvGoodsEdit'");
    target.ivSortMoveHandle = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_sort_move_handle, "field 'ivSortMoveHandle'"), R.id.iv_sort_move_handle, "field 'ivSortMoveHandle'");
    target.ivGoodsSoldOut = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_goods_sold_out, "field 'ivGoodsSoldOut'"), R.id.iv_goods_sold_out, "field 'ivGoodsSoldOut'");
    target.rlActivityManageItem = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_activity_manage_item, "field 'rlActivityManageItem'"), R.id.rl_activity_manage_item, "field 'rlActivityManageItem'");
    target.tvGoodsMultiSpec = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_multi_spec, "field 'tvGoodsMultiSpec'"), R.id.tv_goods_multi_spec, "field 'tvGoodsMultiSpec'");
    target.ivGoodsImgCoverLayer = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_goods_img_cover_layer, "field 'ivGoodsImgCoverLayer'"), R.id.iv_goods_img_cover_layer, "field 'ivGoodsImgCoverLayer'");
    target.tvGoodsCheapPriceLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_cheap_price_label, "field 'tvGoodsCheapPriceLabel'"), R.id.tv_goods_cheap_price_label, "field 'tvGoodsCheapPriceLabel'");
  }

  /**
   * Nulls all fourteen fields that inject set, so the holder no longer keeps references to the
   * item's views.
   */
  public void reset(T target) {
    target.dvGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsOriginPriceLabel = null;
    target.tvGoodsOriginPrice = null;
    target.tvGoodsCheapPrice = null;
    target.llGoodsCheapPrice = null;
    target.tvGoodsSoldOut = null;
    target.tvGoodsEdit = null;
    target.ivSortMoveHandle = null;
    target.ivGoodsSoldOut = null;
    target.rlActivityManageItem = null;
    target.tvGoodsMultiSpec = null;
    target.ivGoodsImgCoverLayer = null;
    target.tvGoodsCheapPriceLabel = null;
  }
}
