/*
 * Drives a login screen with merchant and operator modes, field-level errors,
 * remembered-credential refill and a register button, and lets the caller read back the typed
 * account and operator id.
 */
package in.fenmevan.nearbymerchant.view;

/**
 * 登录页面
 */
public interface LoginLogicView extends BaseUiLogicView {

    void showLoginFailDialog(String errorMessage);

    void hideRegisterBtn();

    void showRegisterBtn();

    /**
     * 回填上次登录的账号信息，商户登录时 lastOpId 为空
     */
    void renderLasLoginUserInfo(String lastUserName, String lastOpId, String passwd);

    void setUsernameError();

    void setOpUidError(String errorMessage);

    void setPasswordError();

    void onSuccess();

    void onFailed(String failedMsg);

    void showMerchantLoginView();

    void showOperatorLoginView();

    void setRememberChecked(boolean isChecked);

    String getInputAccount();

    String getInputOpId();
}
