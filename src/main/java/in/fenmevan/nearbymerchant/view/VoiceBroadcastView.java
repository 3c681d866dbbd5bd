/*
 * Voice broadcast settings contract: sets the initial switch states for three transaction voice
 * options and shows a close alert.
 */
package in.fenmevan.nearbymerchant.view;

public interface VoiceBroadcastView extends BaseLogicView {

    void initView(boolean isTransactionOpen);

    void initOperatorTransactionVoice(boolean isOperatorTransactionOpen);

    void initTransactionVoice(boolean isWhatTransactionOpen);

    void showVoiceCloseAlertDialog();
}
