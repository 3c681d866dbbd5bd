/*
 * Owner and bank details form contract. The presenter fills fields through String render methods,
 * sets per-field error icons with a boolean, and can open a filter message dialog, a wheel picker
 * or the dialer.
 */
package in.fenmevan.nearbymerchant.view;

import java.util.List;
import java.util.Map;

public interface UserInfoView extends BaseLogicView {
    void showFormFilterDialog(String msg);

    void showWheelChooseDialog(Map<String, List<String>> data);

    void renderShopOwnerNameErrorIcon(boolean isShow);

    void renderIdCardErrorIcon(boolean isShow);

    void renderIdCardImgErrorIcon(boolean isShow);

    void renderBankCardNumErrorIcon(boolean isShow);

    void renderBankAreaErrorIcon(boolean isShow);

    void renderBankChooseErrorIcon(boolean isShow);

    void renderBankBindPhoneErrorIcon(boolean isShow);

    void renderIdCardNum(String idCardNum);

    void renderShopOwnerName(String shopOwnerName);

    void renderBankBindPhone(String bankBindPhone);

    /**
     * Takes whether the ID card image has been uploaded, not the image itself.
     */
    void renderIdCardImgByStatus(boolean isUpload);

    void renderBankUserName(String bankUserName);

    void renderBankAccountNum(String bankAccountNum);

    void renderBankName(String bankName);

    void renderBankContacts(String contacts);

    void renderBankArea(String areaText);

    void startActionForDial(String phone);
}
