/*
 * Contract for a trade statistics screen that renders a filter condition with its result, sets the
 * title, and passes the condition on when navigating to the trade list.
 */
package in.fenmevan.nearbymerchant.view.pay;

import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface TradeStatisticsView extends BaseLogicView {
    void renderView(TradeFilterCondition filterCondition, TradeFilterResultModel filterResultModel);

    void setAppBarTitle(String title);

    void navigationTradeList(TradeFilterCondition filterCondition);
}
