/*
 * Copies the order id (syssn) and the error message from a swipe order entity into a
 * ScanOrderCreateModel, with no conversion.
 */
package in.fenmevan.nearbymerchant.model.pay;

import in.fenmevan.nearbymerchant.data.entity.pay.SwipeOrderEntity;

import javax.inject.Inject;

public class ScanOrderCreateModelMapper {

    @Inject
    public ScanOrderCreateModelMapper() {}

    public ScanOrderCreateModel transfer(SwipeOrderEntity swipeOrderEntity) {
        ScanOrderCreateModel scanOrderCreateModel = new ScanOrderCreateModel();
        scanOrderCreateModel.setOrderId(swipeOrderEntity.getSyssn());
        scanOrderCreateModel.setErrorMsg(swipeOrderEntity.getRespondError());
        return scanOrderCreateModel;
    }
}
