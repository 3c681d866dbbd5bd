/*
 * Contract for a refund result screen, rendered from one model.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.pay.RefundResultModel;

public interface PayRefundResultView extends BaseLogicView {
    void renderDetail(RefundResultModel refundResult);
}
