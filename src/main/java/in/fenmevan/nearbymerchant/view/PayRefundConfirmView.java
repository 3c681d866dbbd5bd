/*
 * Refund confirm contract: fast-pay rendering, clearing a wrong password and toggling the
 * forgot-password layout.
 */
package in.fenmevan.nearbymerchant.view;

public interface PayRefundConfirmView extends BaseUiLogicView {

    void renderView(boolean isFastPay);

    void clearErrorPassword();

    void hideForgetPassLayout();

    void showForgetPassLayout();
}
