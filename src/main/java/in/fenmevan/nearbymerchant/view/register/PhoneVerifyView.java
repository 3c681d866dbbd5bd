/*
 * Contract for a phone verification form: one error icon per field, a countdown whose text and
 * enabled state are set from outside, dialogs, and a callback that opens the shop info screen for
 * a result.
 */
package in.fenmevan.nearbymerchant.view.register;

import in.fenmevan.nearbymerchant.view.FormView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface PhoneVerifyView extends FormView {

    interface InteractionListener extends Interaction {
        void goToShopInfoActivityForResult(int resultFoward);
    }

    /**
     * Switches the form into a non-editable state.
     */
    void renderUnableEdit();

    void renderPhoneErrorIcon(boolean flag);

    void renderSaleManErrorIcon(boolean flag);

    void renderPasswdErrorIcon(boolean flag);

    void renderVerifyCodeErrorIcon(boolean flag);

    void onSetCodeToEdit(String defaultCode);

    void onTvCountDownEnabled(boolean enable);

    void setCountDownText(String text);

    void showConfirmDialog();

    void showVerificationCodeDialog(String phone);

}
