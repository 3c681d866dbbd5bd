/*
 * Backs the voice-broadcast settings screen. Local transaction voice is a boolean in SpManager.
 * The operator-payment switch is read from and written to the server through UserDataRepository,
 * and only for the main account, which is recognised by an empty operator id in UserCache. Both
 * switches report to onCheckedChanged and are told apart by view id. Turning local voice off is
 * split across two calls: onCheckedChanged only opens the confirm dialog, and clickVoiceCloseAlert
 * stores the answer.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.VoiceBroadcastView;

import javax.inject.Inject;

/**
 * 语音播报设置：本机收款语音（本地设置），以及收银员收款是否推送到本账号（服务端设置）
 */
public class VoiceBroadcastPresentation extends BasePresenter implements Switch.OnCheckedChangeListener {

    /**
     * Read with true as the default, so voice is on until something saves false.
     */
    private static final String SP_PUSH_VOICE_SWITCH = "settingPushVoiceSwitch";

    private Context context;
    private SpManager spManager;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private VoiceBroadcastView view;

    @Inject
    VoiceBroadcastPresentation(Context context, SpManager spManager, UserDataRepository userDataRepository,
                               ExecutorTransformer executorTransformer) {
        this.context = context;
        this.spManager = spManager;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(VoiceBroadcastView view) {
        this.view = view;
    }

    public void init() {
        // 收银员账号登录时没有收银员收款的推送设置
        boolean isMainAccount = TextUtils.isEmpty(UserCache.getInstance(context).getOpId());
        view.initView(isMainAccount);
        // The local setting is shown for both account kinds before the server query, which
        // operator accounts skip.
        view.initTransactionVoice(spManager.getBoolean(SP_PUSH_VOICE_SWITCH, true));
        if (!isMainAccount) {
            return;
        }
        addSubscription(userDataRepository.getReceivePushStatus()
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean receive) {
                        super.onNext(receive);
                        view.initOperatorTransactionVoice(receive);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void onCheckedChanged(Switch switchView, boolean checked) {
        // Switches with any other id are ignored.
        if (switchView.getId() == R.id.rb_transaction_voice) {
            // 关闭前先确认，确认后才保存
            if (checked) {
                // Turning on is saved at once, with no dialog.
                spManager.save(SP_PUSH_VOICE_SWITCH, true);
            } else {
                view.showVoiceCloseAlertDialog();
            }
        } else if (switchView.getId() == R.id.rb_opreator_transaction_voice) {
            // Nothing is written locally for this switch; the server holds its only copy.
            setOperatorTransactionVoice(checked);
        }
    }

    private void setOperatorTransactionVoice(boolean open) {
        view.showLoading();
        // The state is sent as 1 for on and 0 for off.
        addSubscription(userDataRepository.setReceivePushStatus(open ? 1 : 0)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        if (!success) {
                            view.showToast(context.getString(R.string.perform_operation_fail));
                            // On a false reply or an error, the switch is set back to the opposite
                            // of the requested state, which is the state before the tap.
                            view.initOperatorTransactionVoice(!open);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.initOperatorTransactionVoice(!open);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void clickVoiceCloseAlert(boolean confirm) {
        // Confirming stores false, turning voice off. Declining stores true. Nothing here moves
        // the switch itself.
        spManager.save(SP_PUSH_VOICE_SWITCH, !confirm);
    }

    /**
     * 打开系统中本应用的通知设置，确认通知权限已打开
     */
    public void clickPushSetGuideBtn() {
        // Builds a package: URI from this app's package name for the system app-details screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        interaction.startOutsideActivity(intent);
    }
}
