/*
 * Contract for a shop edit screen; the account-check and delete confirmations show dialogs that
 * report button clicks to the caller's listener, and each dialog has a matching hide call.
 */
package in.fenmevan.nearbymerchant.view.shopmanager;

import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface ShopEditView extends BaseLogicView {

    void showValidateAccountDialog(SimpleEditDialog.Builder.OnBtnClickListener listener);

    void hideValidateAccountDialog();

    void showDelConfirmDialog(SimpleEditDialog.Builder.OnBtnClickListener listener);

    void hideDelConfirmDialog();

    void setShopName(String name);

    void setShopPwd(String pwd);
}
