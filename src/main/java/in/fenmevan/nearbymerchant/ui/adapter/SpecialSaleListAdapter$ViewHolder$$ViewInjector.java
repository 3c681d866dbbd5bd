/*
 * Binds each view of a special sale row to the matching field of SpecialSaleListAdapter.ViewHolder
 * and clears them again. inject finds every required id under the source view and stores it,
 * casting to the field's type, and reset nulls the same eleven fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleListAdapter$ViewHolder$$ViewInjector<T extends SpecialSaleListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_sdv_img, "field 'sdvImg'");
    target.sdvImg = finder.castView(view, R.id.special_sdv_img, "field 'sdvImg'");
    // vSeeCount and vPurchaseCount are stored without a cast because their fields are declared as
    // plain View; they are the blocks the adapter shows or hides.
    view = finder.findRequiredView(source, R.id.special_v_see_count, "field 'vSeeCount'");
    target.vSeeCount = view;
    view = finder.findRequiredView(source, R.id.special_tv_see_count, "field 'tvSeeCount'");
    target.tvSeeCount = finder.castView(view, R.id.special_tv_see_count, "field 'tvSeeCount'");
    view = finder.findRequiredView(source, R.id.special_tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.special_tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.special_v_purchase_count, "field 'vPurchaseCount'");
    target.vPurchaseCount = view;
    view = finder.findRequiredView(source, R.id.special_tv_purchase_count, "field 'tvPurchaseCount'");
    target.tvPurchaseCount = finder.castView(view, R.id.special_tv_purchase_count, "field 'tvPurchaseCount'");
    view = finder.findRequiredView(source, R.id.special_tv_exchange_count, "field 'tvExchangeCount'");
    target.tvExchangeCount = finder.castView(view, R.id.special_tv_exchange_count, "field 'tvExchangeCount'");
    view = finder.findRequiredView(source, R.id.special_tv_consume, "field 'tvConsume'");
    target.tvConsume = finder.castView(view, R.id.special_tv_consume, "field 'tvConsume'");
    view = finder.findRequiredView(source, R.id.special_tv_exchange_time, "field 'tvExchangeTime'");
    target.tvExchangeTime = finder.castView(view, R.id.special_tv_exchange_time, "field 'tvExchangeTime'");
    view = finder.findRequiredView(source, R.id.special_tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.special_tv_detail, "field 'tvDetail'");
    // The field ivGoodStatus is an ImageView, so castView succeeds only if the layout puts an
    // ImageView under this id, whatever the id's name suggests.
    view = finder.findRequiredView(source, R.id.special_tv_goods_status, "field 'ivGoodStatus'");
    target.ivGoodStatus = finder.castView(view, R.id.special_tv_goods_status, "field 'ivGoodStatus'");
  }

  /**
   * Nulls the eleven fields set in inject, so the holder keeps no view references.
   */
  @Override public void reset(T target) {
    target.sdvImg = null;
    target.vSeeCount = null;
    target.tvSeeCount = null;
    target.tvGoodsName = null;
    target.vPurchaseCount = null;
    target.tvPurchaseCount = null;
    target.tvExchangeCount = null;
    target.tvConsume = null;
    target.tvExchangeTime = null;
    target.tvDetail = null;
    target.ivGoodStatus = null;
  }
}
