/*
 * Binds the views of one redeem order row to SsRedeemOrdersAdapter.MyViewHolder and clears them
 * again. inject looks up each required id under the source view, casts the text views to their
 * field types and stores the blank and divider as plain View, and reset nulls all eight fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class SsRedeemOrdersAdapter$MyViewHolder$$ViewInjector<T extends SsRedeemOrdersAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_redeem_time, "field 'tvRedeemTime'");
    target.tvRedeemTime = finder.castView(view, R.id.tv_redeem_time, "field 'tvRedeemTime'");
    // tvRedeemCode and tvOrderMoney are declared as BoldTextView, so castView needs that type or a
    // subclass under these ids.
    view = finder.findRequiredView(source, R.id.tv_redeem_code, "field 'tvRedeemCode'");
    target.tvRedeemCode = finder.castView(view, R.id.tv_redeem_code, "field 'tvRedeemCode'");
    view = finder.findRequiredView(source, R.id.tv_user_tel, "field 'tvUserTel'");
    target.tvUserTel = finder.castView(view, R.id.tv_user_tel, "field 'tvUserTel'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
    // The blank and the divider need no cast, since the adapter only changes their visibility and
    // layout margins.
    view = finder.findRequiredView(source, R.id.record_v_blank, "field 'vBlank'");
    target.vBlank = view;
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'");
    target.tvMoneySymbol = finder.castView(view, R.id.tv_money_symbol, "field 'tvMoneySymbol'");
  }

  /**
   * Nulls the same eight fields that inject set.
   */
  @Override public void reset(T target) {
    target.tvGoodsName = null;
    target.tvRedeemTime = null;
    target.tvRedeemCode = null;
    target.tvUserTel = null;
    target.tvOrderMoney = null;
    target.vBlank = null;
    target.vDivider = null;
    target.tvMoneySymbol = null;
  }
}
