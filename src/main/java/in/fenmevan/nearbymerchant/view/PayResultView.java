/*
 * Contract for a payment result screen: success from a result model, failure with the original
 * amount and a hint, plus optional customer info and a header.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.pay.PayCustomerModel;
import in.fenmevan.nearbymerchant.model.pay.PayResultModel;

public interface PayResultView extends BaseLogicView {
    void renderCustomerView(PayCustomerModel model);

    void hideCustomerInfoLayout();

    void renderHeaderTitle(String headerTitle);

    void renderPayFail(String orginMoney, String failHint);

    void renderPaySuccess(PayResultModel payResult);
}
