/*
 * Binds the three text views of a redeem order group header to
 * SsRedeemOrdersAdapter.HeaderViewHolder: the date, the deal count and the deal money. inject
 * finds and casts each required id and fails if one is missing, and reset nulls all three fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class SsRedeemOrdersAdapter$HeaderViewHolder$$ViewInjector<T extends SsRedeemOrdersAdapter.HeaderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dateStr, "field 'tvDateStr'");
    target.tvDateStr = finder.castView(view, R.id.tv_dateStr, "field 'tvDateStr'");
    view = finder.findRequiredView(source, R.id.today_deal_count, "field 'todayDealCount'");
    target.todayDealCount = finder.castView(view, R.id.today_deal_count, "field 'todayDealCount'");
    view = finder.findRequiredView(source, R.id.today_deal_money, "field 'todayDealMoney'");
    target.todayDealMoney = finder.castView(view, R.id.today_deal_money, "field 'todayDealMoney'");
  }

  /**
   * Clears the references set by inject.
   */
  @Override public void reset(T target) {
    target.tvDateStr = null;
    target.todayDealCount = null;
    target.todayDealMoney = null;
  }
}
