/*
 * Screen contract for picking a bank card account type, showing the choice dialog and reporting
 * validation errors.
 */
package in.fenmevan.nearbymerchant.view;

public interface BankCardChangeAccountView extends BaseLogicView {

    void initAccountType(int index, String typeName);

    void onAccountTypeChanged(int accountType, String accountTypeDisplay);

    void showChooseAccountTypeDialog(int current);

    void showValidateErrorDialog(String msg);
}
