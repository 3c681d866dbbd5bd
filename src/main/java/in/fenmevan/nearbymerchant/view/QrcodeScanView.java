/*
 * Scan contract that reports only redemption success or failure.
 */
package in.fenmevan.nearbymerchant.view;

public interface QrcodeScanView extends BaseLogicView {

    void redeemSuc();

    void redeemFail();
}
