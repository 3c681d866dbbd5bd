/*
 * Callbacks a presenter uses to move the network printer setup screen through its stages:
 * searching, found or not found, manual search, and connecting, with success or failure keyed by
 * printer IP.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.PrinterSearchModel;

import java.util.Vector;

public interface PrinterSettingView extends BaseLogicView {
    void showLoadingListener(String str);

    void hasFoundPrinter(Vector<PrinterSearchModel> printerSearchModelList);

    void connectPrinterSuccess(String printerIp);

    void showBindSuccessView();

    void showRightView();

    void hasNotAddPrinter();

    void searchingPrinter();

    void searchByHand();

    void connectingPrinter(String printerIp);

    void connectPrinterFailed(String printerIp);

    void printerSearchList();

    void setTextView(String text);

    void hasNotFoundPrinter();
}
