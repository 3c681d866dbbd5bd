/*
 * Contract for a bank-card change form: setup, bank and city names, a wheel picker over grouped
 * options, and success.
 */
package in.fenmevan.nearbymerchant.view;

import java.util.List;
import java.util.Map;

public interface BankCardChangeInfoView extends BaseLogicView {
    void initView(boolean showUploadImage, int accountType);

    void postChangeInfoSuccess(String msg);

    void renderBankName(String bankName);

    void renderCityName(String cityName);

    void showWheelChooseDialog(Map<String, List<String>> data);
}
