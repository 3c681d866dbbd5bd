/*
 * Contract for the bank card screen, mostly paired show/hide calls for card info, empty state,
 * audit layout and list, change button and remit-back icon, plus error and confirm dialogs.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.BankCardModel;

public interface BankCardView extends BaseLogicView {
    void showBankCardInfo(BankCardModel model);

    void showEmptyView();

    void hideEmptyView();

    void showAuditLayout(BankCardModel model);

    void hideAuditLayout();

    void showChangeButton(String text);

    void hideChangeButton();

    void showAuditList(BankCardModel model);

    void hideAuditList();

    void showError(String message);

    void showConfirmDialog(String notice);

    void hideRemitBackIcon();

    void showRemitBackIcon();
}
