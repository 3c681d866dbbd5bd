/*
 * Binds the five row views of a trade statistics list item onto a
 * TradeStatisticsAdapter.ViewHolder, and clears them again. inject looks up each view by id with
 * findRequiredView, which fails with the quoted field description when the id is absent, then
 * casts it to the field's declared type. reset nulls the same fields so the holder no longer
 * references the row views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class TradeStatisticsAdapter$ViewHolder$$ViewInjector<T extends TradeStatisticsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewIcon is declared as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.icon, "field 'viewIcon'");
    target.viewIcon = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_trade_count, "field 'tvTradeCount'");
    target.tvTradeCount = finder.castView(view, R.id.tv_trade_count, "field 'tvTradeCount'");
    view = finder.findRequiredView(source, R.id.tv_deal_money, "field 'tvDealMoney'");
    target.tvDealMoney = finder.castView(view, R.id.tv_deal_money, "field 'tvDealMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
  }

  @Override public void reset(T target) {
    target.viewIcon = null;
    target.tvTitle = null;
    target.tvTradeCount = null;
    target.tvDealMoney = null;
    target.tvOrderMoney = null;
  }
}
