/*
 * Binds the seven views of the statistics header layout into a
 * TradeStatisticsFragment.HeadViewHolder: the time, payment-type name, deal and order amounts,
 * trade count, print button and the clickable header container. The fragment passes an inflated
 * header view as source, so every id must exist in that header layout or findRequiredView fails
 * naming the field. castView converts each found view to the field's declared type, and reset
 * nulls all seven fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class TradeStatisticsFragment$HeadViewHolder$$ViewInjector<T extends TradeStatisticsFragment.HeadViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'");
    target.tvPayTypeName = finder.castView(view, R.id.tv_pay_type_name, "field 'tvPayTypeName'");
    // The ids tv_deal_money, tv_order_money and tv_trade_count are also bound by the row injector;
    // lookups are scoped to the source view, so the header and each row resolve their own copies.
    view = finder.findRequiredView(source, R.id.tv_deal_money, "field 'tvDealMoney'");
    target.tvDealMoney = finder.castView(view, R.id.tv_deal_money, "field 'tvDealMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_trade_count, "field 'tvTradeCount'");
    target.tvTradeCount = finder.castView(view, R.id.tv_trade_count, "field 'tvTradeCount'");
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
  }

  @Override public void reset(T target) {
    target.tvTime = null;
    target.tvPayTypeName = null;
    target.tvDealMoney = null;
    target.tvOrderMoney = null;
    target.tvTradeCount = null;
    target.btnPrint = null;
    target.layoutHeader = null;
  }
}
