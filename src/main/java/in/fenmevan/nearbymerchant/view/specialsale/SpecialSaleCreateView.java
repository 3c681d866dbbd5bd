/*
 * Declares what a presenter can call on the special-sale creation screen: the image uploader, form
 * validation, the validity days, date and time, the preview button state and the quantity limit.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface SpecialSaleCreateView extends BaseLogicView {

    CommonUploadImageView getUploadView();
    String validateForm();
    void setValidateDays(String validateDays);
    void setValidateDate(String validateDate);
    void setValidateTime(String validateTime);
    void setPreBtnState(boolean enable);
    void setMaxQuantityCount(int totalCount, String validateDate);
}
