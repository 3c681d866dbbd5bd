/*
 * Contract for scanning a customer's payment code; it extends no base view, so the loading, toast,
 * error and close calls are declared here.
 */
package in.fenmevan.nearbymerchant.view.pay;

import android.os.Message;

import in.fenmevan.nearbymerchant.model.TradeModel;

/**
 * 扫码收款（扫顾客的付款码）的界面，由 ScanPayView 实现
 */
public interface ScanView {

    void showToast(String msg);

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void closePage();

    /**
     * Scan events arrive as android.os.Message objects, both for a decoded code and for a returned
     * result.
     */
    void onScanSuccess(Message message);

    void onScanResultReturn(Message message);

    void displayFrameworkBugMessageAndExit();

    void initRender(String amount, String title);

    void initAnimation();

    /**
     * 切换为让顾客扫商户的收款码
     */
    void changeQrcodePay(String amount);

    void goToPayResultActivity(boolean fromscan, TradeModel tradeModel);
}
