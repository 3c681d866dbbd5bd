/*
 * Printer binding screen callbacks, including an error when the device ID cannot be read.
 */
package in.fenmevan.nearbymerchant.view;

public interface PrinterSunmiView extends BaseLogicView {
    void showBindSuccessView();

    void showGetDeviceIdError();

    void showRightView();
}
