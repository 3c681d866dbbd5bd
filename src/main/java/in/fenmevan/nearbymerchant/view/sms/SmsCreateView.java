/*
 * Contract for an SMS creation screen: it receives the model to render, the selected state of its
 * create button and the chosen template's name.
 */
package in.fenmevan.nearbymerchant.view.sms;

import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface SmsCreateView extends BaseLogicView {
    void renderData(SmsPopularCreateModel smsPopularCreateModel);

    void setCreateBtnSelected(boolean selected);

    void setChosenTemplateName(String templateName);
}
