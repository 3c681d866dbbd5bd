/*
 * Refund detail contract: renders a TradeModel order, its description and memo, and whether the
 * refund button shows.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.TradeModel;

public interface PayRefundDetailView extends BaseUiLogicView {

    void renderOrderDetail(TradeModel order);

    void renderDescription(String description);

    void renderMemo(String memo);

    void showRefundButton(boolean canRefund);
}
