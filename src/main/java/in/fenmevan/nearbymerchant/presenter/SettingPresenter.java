/*
 * Backs the settings page: init loads the "settings" tab list, maps it to nested lists of
 * MeTabModel and renders it, and registers for update-availability callbacks that destroy removes.
 * Clicks and switch changes are dispatched on each tab's tag string to an update check, web pages,
 * SpManager preference writes, log upload or a manager-password check. Several flows depend on
 * state kept between calls: the raw tab entity is cached so a successful password-page result can
 * re-render without a network call, and clicked MeTabView instances are kept so later dialog or
 * update callbacks can flip their switch or badge. Logout sets the push token and then logs out,
 * re-logging in whether or not that succeeds.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.log.LogUploadManager;
import in.fenmevan.nearbymerchant.common.log.entity.Response;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.DialogManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.VoiceBroadcastActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.SettingLogicView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class SettingPresenter extends BasePresenter implements UpdateManager.OnNeedUpdateVersionListener {

    private SpManager spManager;

    private UserDataRepository userDataRepository;

    private EnvironmentDataRepo environmentDataRepo;

    private AppInitModelMapper appInitModelMapper;

    private ExecutorTransformer executorTransformer;

    private SettingLogicView view;

    private Context context;

    private MeTabMapper meTabMapper;
    /**
     * Raw tab entity cached by loadMeTabs; reloadMeTabs maps it again instead of fetching.
     */
    private MeTabEntity meTabEntity;

    /**
     * These three views stay null until the user touches the matching tab, so every callback that
     * uses them checks for null first.
     */
    private MeTabView autoUpdateTabView;

    private MeTabView screenLightTabView;

    private MeTabView voiceBroadcastTabView;

    private UserCache userCache;

    @Inject
    SettingPresenter(Context context, UserDataRepository userDataRepository, EnvironmentDataRepo environmentDataRepo, AppInitModelMapper appInitModelMapper
            , MeTabMapper meTabMapper, ExecutorTransformer executorTransformer) {
        // SpManager and UserCache are obtained through their getInstance accessors with the
        // injected context.
        spManager = SpManager.getInstance(context);
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.environmentDataRepo = environmentDataRepo;
        this.appInitModelMapper = appInitModelMapper;
        this.meTabMapper = meTabMapper;
        this.executorTransformer = executorTransformer;
        userCache = UserCache.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MYPAGE_SETTING_PAGE");
    }

    public void setView(SettingLogicView view) {
        this.view = view;
    }

    /**
     * setView must come first, since loadMeTabs uses the view at once.
     */
    public void init() {
        loadMeTabs();
        UpdateManager.getUpdateManager().addOnNeedUpdateVersionListener(this);
    }

    private void loadMeTabs() {
        view.showSwipeRefresh();
        addSubscription(userDataRepository.getMeTabList("settings")
                .map(meTabEntity -> {
                    this.meTabEntity = meTabEntity;
                    return meTabMapper.transferTab(meTabEntity);
                })
                .compose(executorTransformer.transformer())
                .subscribe(new MeTabSubscriber(context)));
    }

    /**
     * A missing log directory only shows a toast, and no upload runs.
     */
    private void uploadLogs() {
        final File logDir = new File(CachePathUtil.getLogDir());
        if (!logDir.exists()) {
            view.showToast("没有需要上传的日志！");
        } else {
            view.showLoading("正在上传，请稍后！");

            Subscription subscription = Observable.create(subscriber -> {
                final File[] files = logDir.listFiles();
                // Files are uploaded one after another, and only a file whose upload reports
                // success is deleted, so failed files remain for a later attempt.
                for (File file : files) {
                    final Response response = LogUploadManager.uploadLogFile(file);
                    if (response != null && response.isUploadSuccess()) {
                        FileUtil.deleteFile(file);
                    }
                }
                // Emits true once the loop ends, even if some uploads failed, so the success toast
                // means the loop finished, not that every file went up.
                subscriber.onNext(true);
                subscriber.onCompleted();
            })
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(context) {
                        @Override
                        public void onNext(Object o) {
                            handleUploadResult((Boolean) o);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            view.showToast("日志文件上传失败！");
                        }

                        public void handleUploadResult(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            view.showToast("日志文件上传成功！");
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            view.hideLoading();
                        }
                    });

            addSubscription(subscription);
        }
    }

    /**
     * Turning the screen light on is saved immediately; turning it off first asks for
     * confirmation.
     */
    private void setScreenStayLit(final boolean enabled) {
        Timber.d("屏幕常亮开关：%b", enabled);

        DoubleBtnConfirmDialog.DoubleBtnClickListener dialogListener = new DoubleBtnConfirmDialog.DoubleBtnClickListener() {

            @Override
            public void onConfirm() {
                spManager.save("boolean_screen_stay_lit", enabled);
                view.setScreenStayLitTabStatus(enabled);
            }

            @Override
            public void onCancel() {
                // Cancelling the off-confirmation puts the switch back to on (!enabled) without
                // saving.
                if (screenLightTabView != null) {
                    screenLightTabView.setSwitchChecked(!enabled);
                }
            }
        };

        //若关闭，多提示一次
        if (!enabled) {
            String msg = context.getString(R.string.mine_setting_page_close_screen_light_tip);
            interaction.showNormalDialog(msg, dialogListener);
        } else {
            spManager.save("boolean_screen_stay_lit", enabled);
            view.setScreenStayLitTabStatus(enabled);
        }

        // The statistic is sent on the toggle itself, whatever the dialog outcome.
        if (enabled) {
            NearStatistic.onSdkEvent(context, "MYPAGE_SETTING_BRIGHT_OPEN");
        } else {
            NearStatistic.onSdkEvent(context, "MYPAGE_SETTING_BRIGHT_CLOSE");
        }
    }


    /**
     * 点击选项
     *
     * @param clickView MeTabView 实例id
     * @param tabModel  MeTabModel
     */
    public void clickItem(MeTabView clickView, MeTabModel tabModel) {
        sendItemStatistic(tabModel.getTag());
        // Empty branch so that tapping the auto-print row never reaches the URL fallback; its
        // switch is handled in itemSwitchChanged.
        if ("auto_print".equalsIgnoreCase(tabModel.getTag())) {

        } else if ("auto_update".equalsIgnoreCase(tabModel.getTag())) {
            this.autoUpdateTabView = clickView;
            checkAppUpdate();
        } else if ("license".equals(tabModel.getTag())) {
            Intent intent = WebActivity.getIntent(context, tabModel.getClickUrl(),
                    context.getString(R.string.setting_module_software_auth_tip), true);
            interaction.startNearActivity(intent);
        } else if ("voice_broadcast".equals(tabModel.getTag())) {
            interaction.startNearActivity(VoiceBroadcastActivity.getCallIntent(context));
        } else if ("manager_password".equalsIgnoreCase(tabModel.getTag()) && !userCache.hasSetManagePassword()) {
            NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_VERIFICATION");
            view.showValidateLoginPasswordDialog(tabModel);
        } else {
            String url = tabModel.getClickUrl();
            if (!TextUtils.isEmpty(url)) {
                interaction.startNearActivity(HybridUtil.getIntent(context, url, "", true));
            }
        }
    }

    /**
     * The tag must be non-null, since a switch on a null String throws NullPointerException; tags
     * not listed send nothing.
     */
    private void sendItemStatistic(String tag) {
        String event = null;
        switch (tag) {
            case "voice_broadcast":
                event = "SETTING_BROADCAST";
                break;
            case "license":
                event = "SETTING_SOFEWARE_LICENSE";
                break;
            case "common":
                event = "SETTING_COMON_PROBLEM";
                break;
            case "manager_password":
                // Sends its own role-aware event and leaves event null, so the generic event below
                // is skipped.
                NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD");
                break;
        }
        if (event != null) {
            NearStatistic.onSdkEvent(context, event);
        }
    }

    public void itemSwitchChanged(MeTabView clickView, MeTabModel tabModel, boolean checked) {
        if ("voice_broadcast".equalsIgnoreCase(tabModel.getTag())) {
            this.voiceBroadcastTabView = clickView;
            handleVoiceBroadcastSwitch(checked);
        } else if ("auto_print".equalsIgnoreCase(tabModel.getTag())) {
            SettingConfigUtils.setAutoPrintOpen(context, checked);
        } else if ("screen_light_set".equalsIgnoreCase(tabModel.getTag())) {
            this.screenLightTabView = clickView;
            setScreenStayLit(checked);
        } else if ("upload_log".equalsIgnoreCase(tabModel.getTag())) {
            uploadLogs();
        }
    }

    /**
     * Turning broadcast off only shows an alert; the preference is written later by
     * clickVoiceCloseAlert.
     */
    private void handleVoiceBroadcastSwitch(boolean checked) {
        // 关闭语音播报功能
        if (!checked) {
            view.showVoiceCloseAlertDialog();
        } else {
            if (voiceBroadcastTabView != null) {
                voiceBroadcastTabView.setSwitchChecked(true);
            }
            spManager.save("settingPushVoiceSwitch", true);
        }
    }

    public void clickVoiceCloseAlert(boolean confirm) {
        if (confirm) {
            spManager.save("settingPushVoiceSwitch", false);
        } else {
            // On cancel the switch and the saved value return to on, but only when the tab view is
            // known.
            if (voiceBroadcastTabView != null) {
                voiceBroadcastTabView.setSwitchChecked(true);
                spManager.save("settingPushVoiceSwitch", true);
            }
        }
    }

    /**
     * 退出当前账号
     */
    public void logout() {
        NearStatistic.onSdkEvent(context, "SETTING_EXIT");
        view.showProgress();
        pushTokenAndLogout();
    }

    private void pushTokenAndLogout() {
        Subscription subscription = userDataRepository.pushTokenSet(true)
                .retry(2)
                .flatMap(stringResponseDataWrapper ->
                        userDataRepository.logout().compose(executorTransformer.transformer())
                ).compose(executorTransformer.transformer())
                .subscribe(new LogoutSubscriber(context));

        addSubscription(subscription);
    }

    public void clickAppBar(MotionEvent motionEvent) {

    }

    @Override
    public void onNeedUpdateVersion(boolean needUpdate) {
        // The badge can only be updated once the update tab has been clicked, because that click
        // stores the view.
        if (this.autoUpdateTabView != null) {
            autoUpdateTabView.setNewViewVisibility(needUpdate);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes the listener added in init from the UpdateManager singleton.
        UpdateManager.getUpdateManager().removeOnNeedUpdateVersionListener(this);
        DialogManager.getInstance().release();
    }

    /**
     * 检查更新
     */
    private void checkAppUpdate() {
        NearStatistic.onSdkEvent(context, "MYPAGE_SETTING_UPDATE_COUNT");
        view.showLoading();
        // The mapped result goes to AppInitSubscriber, which hands the update info to the view and
        // shows the DialogManager queue.
        final Subscription subscription = environmentDataRepo.appInit("", "operate")
                .map(appInitEntity -> appInitModelMapper.transfer(appInitEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new AppInitSubscriber(context));

        addSubscription(subscription);
    }

    public void validatePassword(String password, String url, Runnable runnable) {
        // An empty password shows a toast and sends no request.
        if (TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.common_please_input_login_password));
            return;
        }

        view.showLoading(context.getString(R.string.common_uploading_please_waite));

        final Subscription subscription = userDataRepository.validatePassword(password, null)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        handleValidateResult((Boolean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                    }

                    public void handleValidateResult(Boolean result) {
                        super.onNext(result);
                        if (result) {
                            // The page opens with request code 1, which onActivityResult matches;
                            // the runnable runs only when a non-empty url was opened.
                            if (!TextUtils.isEmpty(url)) {
                                interaction.startNearActivityForResult(HybridUtil.getIntent(context, url, "", true), 1);
                                runnable.run();
                            }
                        } else {
                            view.showToast(context.getString(R.string.password_error_retry));
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                });


        addSubscription(subscription);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1 (the password page) re-renders the tabs,
        // from the cached entity.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            reloadMeTabs();
        }
    }

    private void reloadMeTabs() {
        final Subscription subscription = Observable.just(meTabEntity).map(meTabEntitys -> meTabMapper.transferTab(meTabEntitys))
                .compose(executorTransformer.transformer())
                .subscribe(new MeTabSubscriber(context));
        addSubscription(subscription);
    }

    /**
     * Success and error both lead to re-login, so logout always ends the session locally even if
     * the server calls fail.
     */
    class LogoutSubscriber extends DefaultSubscriber {

        LogoutSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleLogoutResult((Boolean) o);
        }

        /**
         * Does not call super.onError, so the base error handling is skipped and only the re-login
         * runs.
         */
        @Override
        public void onError(Throwable e) {
            reLoginAfterLogout();
        }

        public void handleLogoutResult(Boolean logoutResult) {
            reLoginAfterLogout();
        }

        private void reLoginAfterLogout() {
            // Resets the printer plan to none before the re-login.
            SettingConfigUtils.savePrinterPlan(context, PrinterPlan.PLAN_NONE);
            CommonUtils.reLogin(context, false);
        }

    }

    class AppInitSubscriber extends DefaultSubscriber {

        AppInitSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleAppInit((AppInitModel) o);
        }

        public void handleAppInit(AppInitModel appInitModel) {
            super.onNext(appInitModel);
            view.updateApp(appInitModel.getUpdateInfo());
            // Strategy 0 is set before show so the update dialog is displayed under it.
            DialogManager.getInstance().setMultiDialogShowStrategy(0);
            DialogManager.getInstance().show();
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }

    class MeTabSubscriber extends DefaultSubscriber {

        MeTabSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            // The cast relies on the nested-list shape produced by meTabMapper.transferTab in both
            // loadMeTabs and reloadMeTabs.
            renderTabs((List<List<MeTabModel>>) o);
        }

        public void renderTabs(List<List<MeTabModel>> tabModels) {
            super.onNext(tabModels);
            view.setErrorPageVisible(false);
            view.renderClickItems(tabModels);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            // Shows the error page with the message; a later successful render hides it again via
            // setErrorPageVisible(false).
            view.setErrorPageVisible(true, e.getMessage());
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            // Hides the swipe refresh shown by loadMeTabs; reloadMeTabs never shows one, so the
            // call is a no-op there.
            view.hideSwipeRefresh();
        }
    }

}
