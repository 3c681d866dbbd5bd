/*
 * Wires a trade row holder to its fifteen views. Each view is looked up by id in the source view.
 * Where the field is more specific than View, the view is cast to the field's type. Reset then
 * sets each of those fields back to null. Inject must run before the adapter binds data to the
 * holder, because the bind steps read these fields directly.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class TradeListAdapter$ViewHolder$$ViewInjector<T extends TradeListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the id is missing. It has no
    // effect on which view is found.
    view = finder.findRequiredView(source, R.id.iv_pay_type_logo, "field 'ivPayTypeLogo'");
    target.ivPayTypeLogo = finder.castView(view, R.id.iv_pay_type_logo, "field 'ivPayTypeLogo'");
    view = finder.findRequiredView(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'");
    target.tvPayTypeName = finder.castView(view, R.id.tv_pay_type_name, "field 'tvPayTypeName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_deal_money, "field 'tvDealMoney'");
    target.tvDealMoney = finder.castView(view, R.id.tv_deal_money, "field 'tvDealMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_trade_list_order_cheap_info, "field 'llTradeListOrderCheapInfo'");
    target.llTradeListOrderCheapInfo = finder.castView(view, R.id.ll_trade_list_order_cheap_info, "field 'llTradeListOrderCheapInfo'");
    // The divider, blank and content fields are declared as plain View, so the found view is
    // assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.record_v_blank, "field 'vBlank'");
    target.vBlank = view;
    view = finder.findRequiredView(source, R.id.record_v_content, "field 'vContent'");
    target.vContent = view;
    // The field and id names differ here: ivNewPoint reads R.id.iv_pay_point. Renaming either side
    // means changing this line and the holder's annotation together.
    view = finder.findRequiredView(source, R.id.iv_pay_point, "field 'ivNewPoint'");
    target.ivNewPoint = finder.castView(view, R.id.iv_pay_point, "field 'ivNewPoint'");
    view = finder.findRequiredView(source, R.id.trade_sdv_icon, "field 'sdvUserIcon'");
    target.sdvUserIcon = finder.castView(view, R.id.trade_sdv_icon, "field 'sdvUserIcon'");
    view = finder.findRequiredView(source, R.id.trade_tv_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.trade_tv_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.trade_tv_confirm_code, "field 'tvConfirmCode'");
    target.tvConfirmCode = finder.castView(view, R.id.trade_tv_confirm_code, "field 'tvConfirmCode'");
    view = finder.findRequiredView(source, R.id.tv_prepay_des, "field 'tvPrepayDes'");
    target.tvPrepayDes = finder.castView(view, R.id.tv_prepay_des, "field 'tvPrepayDes'");
  }

  /**
   * After this every field is null, so a bind that reads them would throw until inject runs again.
   */
  @Override public void reset(T target) {
    target.ivPayTypeLogo = null;
    target.tvPayTypeName = null;
    target.tvTime = null;
    target.tvDealMoney = null;
    target.tvOrderMoney = null;
    target.tvStatus = null;
    target.llTradeListOrderCheapInfo = null;
    target.vDivider = null;
    target.vBlank = null;
    target.vContent = null;
    target.ivNewPoint = null;
    target.sdvUserIcon = null;
    target.tvUserName = null;
    target.tvConfirmCode = null;
    target.tvPrepayDes = null;
  }
}
