/*
 * Runs the welcome screen. It shows a start page chosen from cached configuration, refreshes the
 * app-init data in the background, and counts down before going on to the main or login screen.
 * Delay and skip-button settings come from preferences, unless the cached configuration supplies
 * them. The app-init response saves new values for the next launch, but it does not change the
 * countdown already running. Tapping the ad cancels the countdown and opens its target.
 * releaseResource clears the view, and later start-page updates then find no view and are dropped.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.patch.CyrabexPatch;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.exception.NearFabric;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.PhoneVerifyActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.RxTimer;
import in.fenmevan.nearbymerchant.view.WelcomeView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class WelcomePresenter extends BasePresenter {

    /**
     * Countdown length used when preferences hold none, and when the app-init response reports 0.
     */
    private static final long defaultDelay = 3;
    private EnvironmentDataRepo environmentRepo;
    private WelcomeView view;
    private Context appContext;
    private MerchantEnvironment environment;
    private AppInitModelMapper appInitMapper;
    private AppConfigModelCache appConfigCache;
    private AppInitModelCache appInitCache;
    private UserCache userCache;
    private SpManager spManager;
    /**
     * Countdown subscription, kept so that tapping the ad can stop it before it finishes.
     */
    private Subscription subscription;

    @Inject
    WelcomePresenter(Context context, EnvironmentDataRepo environmentRepo, MerchantEnvironment environment, AppInitModelMapper appInitModelMapper, AppConfigModelCache appConfigModelCache, AppInitModelCache appInitModelCache, SpManager spManager) {
        this.environmentRepo = environmentRepo;
        this.appContext = context;
        this.environment = environment;
        this.appInitMapper = appInitModelMapper;
        this.appConfigCache = appConfigModelCache;
        this.appInitCache = appInitModelCache;
        this.userCache = UserCache.getInstance(context);
        this.spManager = spManager;
        // The stored user ID is reported to NearFabric as soon as the presenter is built.
        NearFabric.setUserId(userCache.getUserId());
    }


    @Override
    public void create() {
        // Registers the push service after the start page and countdown are set up.
        super.create();
        loadStartPage();
        CommonUtils.startPushService(appContext);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void setView(WelcomeView ui) {
        this.view = ui;
    }

    /**
     * 展示起始页
     */
    private void loadStartPage() {
        configurePatch();
        environment.initInFirstActivity();
        // Both defaults can be overridden below by the cached configuration.
        long delay = spManager.getLong("start_page_show_time", defaultDelay);
        boolean skipButtonVisible = spManager.getBoolean("BOOLEAN_SHOW_SKIP_BUTTON", true);
        AppConfigModel configModel = appConfigCache.get();
        AppInitModel initModel = appInitCache.get();
        // Three cases. A cached configuration with an http(s) start page is shown with its own
        // delay and skip flag, and the refresh only updates the cache. Otherwise a cached init
        // model with an http(s) URL is shown using the stored settings, and the refresh may show a
        // newer page. Otherwise nothing is shown yet, and the refresh decides between the start
        // page and the default page.
        if (configModel != null && configModel.getAppInitModel() != null && isHttpUrl(configModel.getAppInitModel().getStartPageUrl())) {
            showStartPage(configModel.getAppInitModel().getStartPageUrl(), configModel.getAppInitModel().getClickUrl());
            delay = configModel.getAppInitModel().getStartPageDelayTime();
            skipButtonVisible = configModel.getAppInitModel().isShowSkipButton();
            fetchAppInit(false);
        } else if (initModel != null && isHttpUrl(initModel.getStartPageUrl())) {
            showStartPage(initModel.getStartPageUrl(), initModel.getClickUrl());
            fetchAppInit(true);
        } else {
            fetchAppInit(true);
        }
        view.setSkipButtonVisible(skipButtonVisible);
        // Each value emitted by the countdown relabels the skip button. Completion moves on to the
        // next screen.
        Observable<Integer> observable = RxTimer.countDown((int) delay);
        String skip = appContext.getString(R.string.login_skip);
        // Sets the label once before the first tick, so the button never shows an empty count.
        updateSkipButton((int) delay, skipButtonVisible, skip);
        final boolean showSkipButton = skipButtonVisible;
        subscription = observable.subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                changeToNextView();
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Integer s) {
                updateSkipButton(s, showSkipButton, skip);
            }
        });
        addSubscription(subscription);
    }

    private void updateSkipButton(Integer s, boolean skipButtonVisible, String skip) {
        if (skipButtonVisible) {
            // The string resource is used as a format with the remaining count.
            view.setSkipButtonText(String.format(skip, s));
        }
    }

    private void configurePatch() {
        CyrabexPatch cyrabexPatch = CyrabexPatch.getInstance(appContext);
        // The patch fetch is filtered by user ID, channel and the version reported by
        // TinkerApplicationHelper.
        cyrabexPatch.addCondition("user_id", UserCache.getInstance(appContext).getUserId());
        cyrabexPatch.addCondition("channel", ApkUtil.getChannel(appContext));
        cyrabexPatch.addCondition("sdk_ver", TinkerApplicationHelper.getCurrentVersion(ApplicationAgency.getInstance()));
        cyrabexPatch.fetchPatch();
    }

    /**
     * showStartPage is passed to AppInitSubscriber; when it is false, the response only refreshes
     * the cache. A missing user ID is sent as an empty string.
     */
    private void fetchAppInit(boolean showStartPage) {
        UserCache userCache = UserCache.getInstance(appContext);
        String userId = userCache.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        environmentRepo.appInit(userId, "auto")
                .compose(ReactiveExecutor.asycTransformer())
                .map(appInitEntity -> {
                    AppInitModel appInitModel = appInitMapper.transfer(appInitEntity);
                    appInitCache.save(appInitModel);
                    return appInitModel;
                })
                .subscribe(new AppInitSubscriber(appContext, showStartPage));
    }

    /**
     * A null URI is ignored. Otherwise the countdown is cancelled first, so that its completion
     * cannot open the next screen a second time. Then the main or login screen starts and the
     * welcome screen closes. The ad target starts last.
     */
    public void clickAdImage(Object uri) {
        if (uri != null) {
            NearStatistic.onSdkEventWithAccountRole(appContext, "START_PAGE");
            if (subscription != null) {
                subscription.unsubscribe();
            }
            changeToNextView();
            Intent intent = HybridUtil.getIntent(appContext, uri.toString(), "", true);
            interaction.startNearActivity(intent);
        }
    }

    private boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    class AppInitSubscriber extends DefaultSubscriber<AppInitModel> {

        /**
         * Carries the showStartPage flag from fetchAppInit.
         */
        private boolean showSkip;

        AppInitSubscriber(Context context, boolean showSkip) {
            super(context);
            this.showSkip = showSkip;
        }

        @Override
        public void onError(Throwable e) {
            // On failure the signup_control preference is cleared and the default start page is
            // shown.
            spManager.save("signup_control", "");
            super.onError(e);
            showDefaultPage();
        }

        @Override
        public void onNext(AppInitModel appInitModel) {
            super.onNext(appInitModel);
            if (showSkip) {
                // A delay of 0 from the server is replaced by the default. For example, 0 becomes
                // 3. The delay and skip flag are saved only when the start page URL is valid.
                long delay = appInitModel.getStartPageDelayTime() == 0 ? defaultDelay : appInitModel.getStartPageDelayTime();
                if (isHttpUrl(appInitModel.getStartPageUrl())) {
                    showStartPage(appInitModel.getStartPageUrl(), appInitModel.getClickUrl());
                    spManager.save("start_page_show_time", delay);
                    boolean skipButtonVisible = appInitModel.isShowSkipButton();
                    spManager.save("BOOLEAN_SHOW_SKIP_BUTTON", skipButtonVisible);
                } else {
                    showDefaultPage();
                }
            }
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            // Unsubscribes once the request ends, whether it succeeded or failed.
            unsubscribe();
        }
    }

    private void showDefaultPage() {
        if (view != null) {
            view.showDefaultStartPage();
        }
    }

    private void showStartPage(String startPageUrl, String clickUrl) {
        if (view != null) {
            view.showStartPage(startPageUrl, clickUrl);
        }
    }

    public void changeToNextView() {
        // Picks the main screen when a user is logged in and the login screen otherwise, then
        // closes the welcome screen.
        if (userCache.hasLogin()) {
            interaction.startNearActivity(MainActivity.getCallingIntent(appContext));
        } else {
            interaction.startNearActivity(LoginActivity.getCallingIntent(appContext));
        }
        interaction.finishActivity();
    }

    /**
     * After this, showStartPage and showDefaultPage do nothing, because they check for a null
     * view.
     */
    public void releaseResource() {
        view = null;
        interaction = null;
    }

    public void clickRegister() {
        interaction.startNearActivity(PhoneVerifyActivity.getCallingIntent(appContext));
    }

    public void clickLogin() {
        interaction.startNearActivity(LoginActivity.getCallingIntent(appContext));
        interaction.finishActivity();
    }
}
