/*
 * Countdown control contract: updates its text and toggles whether it is enabled.
 */
package in.fenmevan.nearbymerchant.view;

public interface ForgetAdministrationPasswordView extends BaseLogicView {
    void setCountDownText(String second);

    void onTvCountDownEnabled(boolean enabled);
}
