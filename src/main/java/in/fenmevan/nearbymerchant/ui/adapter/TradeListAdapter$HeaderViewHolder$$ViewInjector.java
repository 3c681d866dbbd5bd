/*
 * Fills a trade-list group header holder with its five views and clears them again in reset, so
 * the holder stops referring to them. Each view is looked up by id in the source and cast to the
 * type of its field.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class TradeListAdapter$HeaderViewHolder$$ViewInjector<T extends TradeListAdapter.HeaderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the id is missing from the layout, the error names the field
    // from the quoted description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_dateStr, "field 'tvDateStr'");
    target.tvDateStr = finder.castView(view, R.id.tv_dateStr, "field 'tvDateStr'");
    view = finder.findRequiredView(source, R.id.today_deal_count, "field 'todayDealCount'");
    target.todayDealCount = finder.castView(view, R.id.today_deal_count, "field 'todayDealCount'");
    view = finder.findRequiredView(source, R.id.tv_deal_money, "field 'tvDealMoney'");
    target.tvDealMoney = finder.castView(view, R.id.tv_deal_money, "field 'tvDealMoney'");
    view = finder.findRequiredView(source, R.id.rl_today_income, "field 'rlTodayIncome'");
    target.rlTodayIncome = finder.castView(view, R.id.rl_today_income, "field 'rlTodayIncome'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
  }

  /**
   * Every field that inject set is nulled here, so any later use of the holder needs another
   * inject first.
   */
  @Override public void reset(T target) {
    target.tvDateStr = null;
    target.todayDealCount = null;
    target.tvDealMoney = null;
    target.rlTodayIncome = null;
    target.tvOrderMoney = null;
  }
}
