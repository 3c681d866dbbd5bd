/*
 * Member service contract: renders MemberServiceListModel and starts payment with an order number
 * and goods code.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.MemberServiceListModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface MemberServiceView extends BaseLogicView {
    void renderData(MemberServiceListModel model);

    void payService(String orderNo, String goodsCode);
}
