/*
 * Drives the merchant home screen: it renders cached config and services first, then refreshes
 * config, service settings, statistics and advice from repositories, turning each result into an
 * ordered list of typed blocks for HomeView2. Every load is an RxJava subscription registered
 * through addSubscription. buildBlocks stores the latest config, services, data cards and advice
 * in fields, and the click handlers read those fields to choose what to open. The view and
 * interaction listener must be set before initData, which checks login, may redirect to shop info
 * completion, then starts the loads. After a successful refresh, applyHomeConfig saves flags and
 * starts printer binding, the web bundle update, the guide video download and dialogs.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cyrabex.essential.hybrid.update.WebProUpdateManager;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.PermissionEntity;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.exception.NearFabric;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.DialogManager;
import in.fenmevan.nearbymerchant.manager.MyPushManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.model.home.Banner;
import in.fenmevan.nearbymerchant.model.home.BannerConfig;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModel;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.model.home.HomeGroupModelData;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModel;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;
import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;
import in.fenmevan.nearbymerchant.tinker.PatchApplyManager;
import in.fenmevan.nearbymerchant.ui.activity.ShopInfoUpdateActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.HomeView2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Also acts as the download callback for the coupon guide video started in
 * downloadCouponGuideVideo; only onSuccess does work, recording where the file was saved.
 */
public class HomePresenter extends BasePresenter implements FileDownLoader.DownLoadProgressCallBack {

    /**
     * Set through setView; checkAppUpdate and every render path call it, so it must be set before
     * initData or refreshData.
     */
    private HomeView2 view;
    /**
     * Set through setInteractionListener; initData and redirectToShopInfoUpdate use it right away,
     * and every click handler opens screens through it.
     */
    private HomeView2.HomeInteractionListener interactionListener;
    private Context context;

    private UserDataRepository userDataRepo;
    private EnvironmentDataRepo environmentDataRepo;
    private MessageDataRepository messageDataRepo;
    private PrinterDataRepository printerDataRepo;

    private HomeConfigModelMapper homeConfigMapper;
    private HomeDataCardMapper dataCardMapper;
    private ServiceGroupModelMapper serviceGroupMapper;
    private MchtAdviceModelMapper mchtAdviceMapper;
    private AppConfigModelMapper appConfigMapper;
    private UserCache userCache;

    private MchtServiceTipCache mchtServiceTipCache;

    private ExecutorTransformer executorTransformer;

    private SpManager spManager;

    /**
     * Advice category passed to getMchtAdvice in both refreshData and clickNextAdvice.
     */
    private final String adviceType = "normal";

    /**
     * Becomes true after any successful render from loadHomeData or refreshData, and is reset to
     * false when the cached load fails; hasCacheData reports it.
     */
    private boolean cacheReady = false;

    /**
     * These four fields hold the data from the most recent buildBlocks call, so click positions
     * are resolved against whatever was last rendered.
     */
    private List<MchtServiceModel> homeServices;
    private List<HomeDataCardModel> dataCards;
    private MchtAdviceModel mchtAdvice;
    private HomeConfigModel homeConfigModel;

    private HomeAppConfigModel homeAppConfig;
    private AppConfigModel appConfigModel;
    /**
     * Tag of the web bundle being downloaded; it is saved under "hybrid_update_zip_tag" only when
     * the update finishes.
     */
    private String hybridUpdateTag = "";

    @Inject
    HomePresenter(
            Context context,
            UserDataRepository userDataRepo,
            EnvironmentDataRepo environmentDataRepo,
            MessageDataRepository messageDataRepo,
            PrinterDataRepository printerDataRepo,
            HomeConfigModelMapper homeConfigMapper,
            HomeDataCardMapper dataCardMapper,
            ServiceGroupModelMapper serviceGroupMapper,
            MchtAdviceModelMapper mchtAdviceMapper,
        MchtServiceTipCache mchtServiceTipCache,
        ExecutorTransformer executorTransformer, SpManager spManager,
        AppConfigModelMapper appConfigMapper
    ) {
        this.userDataRepo = userDataRepo;
        this.environmentDataRepo = environmentDataRepo;
        this.messageDataRepo = messageDataRepo;
        this.printerDataRepo = printerDataRepo;
        this.homeConfigMapper = homeConfigMapper;
        this.dataCardMapper = dataCardMapper;
        this.serviceGroupMapper = serviceGroupMapper;
        this.mchtAdviceMapper = mchtAdviceMapper;
        this.mchtServiceTipCache = mchtServiceTipCache;
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.spManager = spManager;
        userCache = UserCache.getInstance(context);
        this.appConfigMapper = appConfigMapper;

        // Called once here, so every later save through this SpManager uses this commit mode.
        spManager.setCommitMode(false);

        NearFabric.setUserId(userCache.getUserId());
    }

    /**
     * Adds a home page statistics event on top of the base creation.
     */
    @Override public void create() {
        super.create();

        NearStatistic.onSdkEventWithAccountRole(context, "HOME_PAGE");
    }

    public void setView(HomeView2 view) {
        this.view = view;
    }

    public void setInteractionListener(HomeView2.HomeInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Order matters: an empty user id means no session, so it triggers re-login and nothing else
     * runs. The update check comes before the redirect so the update prompt is still requested
     * even when the user is sent to complete shop info. The four loads are separate subscriptions,
     * and this code sets no order in which they finish.
     */
    public void initData() {

        String userId = userCache.getUserId();
        if (TextUtils.isEmpty(userId)) {
            CommonUtils.reLogin(context, true);
            return;
        }

        checkAppUpdate();
        if (redirectToShopInfoUpdate()) {
            return;
        }

        NearStatistic.setUserId(context, userId);
        MyPushManager.getInstance().startPush(context);
        // Needs interactionListener to be set already, because it passes the listener's activity.
        MyPushManager.getInstance().connectHwPushAgent(interactionListener.getActivity());
        CyrabexLogLibrary.getInstance().addExtraParam("user_id", userId);
        ApkUtil.setAlreadyInstalled(context);

        loadHomeData();
        loadNewMsgCount();
        loadPermissions();
        loadShopInfo();

        showPatchUpdateDialog();
    }

    /**
     * Delegates to PatchApplyManager, which decides whether a patch dialog is needed.
     */
    private void showPatchUpdateDialog() {
        PatchApplyManager.getInstance(context).checkPatchUpdateDialog();
    }

    /**
     * Releases DialogManager after the base teardown, so dialogs queued by applyHomeConfig are
     * dropped with the presenter.
     */
    @Override
    public void destroy() {
        super.destroy();
        DialogManager.getInstance().release();
    }

    /**
     * 获取商户信息，并缓存店铺名和地址
     */
    private void loadShopInfo() {
        addSubscription(userDataRepo.getMchntInfo().compose(executorTransformer.transformer()).subscribe(
            new DefaultSubscriber(context) {
                @Override public void onNext(Object o) {
                    handleMchntInfo((UserLoginEntity) o);
                }

                public void handleMchntInfo(UserLoginEntity entity) {
                    // Calls the base onNext first so DefaultSubscriber's own handling runs before
                    // the cache is updated.
                    super.onNext(entity);

                    UserCache userCache = UserCache.getInstance(context);
                    userCache.updateShopName(entity.getShop_info().getShopname());
                    userCache.updateLocalShopAddress(entity.getShop_info().getAddress());

                }
            }));

    }

    /**
     * Fetches the account's permissions and saves seven of them in one SpManager call, each under
     * a fixed "PERMISSION_" key, for other screens to read later.
     */
    private void loadPermissions() {
        addSubscription(userDataRepo.getUserPermission()
            .compose(executorTransformer.transformer())
            .subscribe(new DefaultSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    handlePermission((PermissionEntity) o);
                }

                public void handlePermission(PermissionEntity entity) {
                    super.onNext(entity);

                    Map<String, Integer> permissionMap = new HashMap<>();
                    permissionMap.put("PERMISSION_CARD", entity.getCard());
                    permissionMap.put("PERMISSION_COUPON", entity.getCoupon());
                    permissionMap.put("PERMISSION_PREPAID", entity.getPrepaid());
                    permissionMap.put("PERMISSION_REFUND", entity.getRefund());
                    permissionMap.put("PERMISSION_MEMBER", entity.getMember());
                    permissionMap.put("PERMISSION_SALES", entity.getSales());
                    permissionMap.put("PERMISSION_SHOP_NOTICE", entity.getShop_notice());

                    spManager.save(permissionMap);
                }
            }));
    }

    /**
     * Builds the first render from local data only: cached app config zipped with cached home
     * services. The services are wrapped in a new HomeConfigModel, and data cards and advice keep
     * whatever HomeGroupModelData holds by default. So buildBlocks also overwrites the dataCards
     * and mchtAdvice fields with those defaults.
     */
    private void loadHomeData() {
        addSubscription(Observable.zip(
            getCachedAppConfig(),
            getHomeServices(),
            (homeAppConfigModel, services) -> {
                HomeGroupModelData data = new HomeGroupModelData();
                HomeConfigModel serviceConfig = new HomeConfigModel();
                serviceConfig.setHomeService(services);
                data.homeConfigModel = serviceConfig;
                data.homeAppConfigModel = homeAppConfigModel;
                return data;
            }
        ).map(data ->
            buildBlocks(data)
        ).compose(executorTransformer.transformer())
            .subscribe(new DefaultSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    renderBlocks((List<BlockDataWrapper>) o);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    cacheReady = false;
                }

                public void renderBlocks(List<BlockDataWrapper> blocks) {
                    super.onNext(blocks);

                    view.renderData(blocks);
                    cacheReady = true;
                }
            }));
    }

    /**
     * If the next-show time was never stored, the default is the current time, and the check
     * passes because the later clock read is never smaller. Example: a stored time one hour in the
     * future skips the prompt until that hour has passed. The update info comes from the
     * AppInitModel cache and is skipped when that cache is empty.
     */
    private void checkAppUpdate() {
        //显示版本升级弹出
        long dialogNextShowTime = spManager.getLong("long_update_dialog_next_show_tm", System.currentTimeMillis());
        if (System.currentTimeMillis()
            >= dialogNextShowTime) {
            AppInitModelCache appInitModelCache = new AppInitModelCache(context);
            AppInitModel appInitModel = appInitModelCache.get();
            if (appInitModel != null) {
                view.updateApp(appInitModel.getUpdateInfo());
            }
        }
    }

    /**
     * Sends the timestamps of the latest data and system messages (0 when never stored) so the
     * server can count newer messages. A broadcast goes out only when the total is above zero.
     */
    private void loadNewMsgCount() {
        long dataMsgTimestamp = spManager.getLong("long_timestamp_latest_data_msg", 0);
        long systemMsgTimestamp = spManager.getLong("long_timestamp_latest_system_msg", 0);

        addSubscription(messageDataRepo.getNewMsgCount(dataMsgTimestamp, systemMsgTimestamp)
            .compose(executorTransformer.transformer())
            .subscribe(new DefaultSubscriber(context) {
                @Override public void onNext(Object o) {
                    handleNewMsgCount((NewMsgCount) o);
                }

                public void handleNewMsgCount(NewMsgCount entity) {
                    super.onNext(entity);
                    if (entity.getTotal() > 0) {
                        showNewMsgBroadcast(entity);
                    }
                }

                // Overridden without extra work; only the base cleanup runs.
                @Override protected void onFinally() {
                    super.onFinally();

                }
            }));
    }

    /**
     * 判断是否需要跳转到完善商户信息界面
     */
    private boolean redirectToShopInfoUpdate() {
        UserCache userCache = UserCache.getInstance(context);
        boolean needUpdateInformation = userCache.needAddUserInformation();
        if (needUpdateInformation) {
            interactionListener.startNearActivity(ShopInfoUpdateActivity.getCallingIntent(context));
            interactionListener.finishActivity();
            return true;
        }

        return false;
    }

    /**
     * Full refresh: zips remote app config, service config and state, statistics panels and one
     * advice item. zip waits for all four sources, and any one failing sends the whole refresh to
     * onError. The combined data goes through buildBlocks, which updates the presenter fields
     * before rendering.
     */
    public void refreshData() {

        addSubscription(Observable.zip(
            getAppConfig(),

            userDataRepo.getUserServiceConfigAndState().map(config ->
                homeConfigMapper.map(config)
            ),

            userDataRepo.getUserStatisticsData().map(statistics ->
                dataCardMapper.map(statistics.getPanels())
            ),

            userDataRepo.getMchtAdvice(adviceType, getAdviceIndex()).map(advice ->
                mchtAdviceMapper.map(advice)
            ),

            (homeAppConfigModel, homeConfigModel, dataCards, mchtAdviceModel) -> {

                HomeGroupModelData data = new HomeGroupModelData();
                data.homeAppConfigModel = homeAppConfigModel;
                data.homeConfigModel = homeConfigModel;
                data.dataCards = dataCards;
                data.mchtAdviceModel = mchtAdviceModel;

                return data;
            }
        ).map(data ->
            buildBlocks(data)
        ).compose(executorTransformer.transformer())
            .subscribe(new DefaultSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    renderBlocks((List<BlockDataWrapper>) o);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.showToast(e.getMessage());
                    if (homeServices == null) {
                        view.setErrorPageVisible(true);
                        view.setRefreshable(false);

                    }
                }

                public void renderBlocks(List<BlockDataWrapper> blocks) {
                    super.onNext(blocks);

                    view.renderData(blocks);
                    view.setErrorPageVisible(false);
                    view.setRefreshable(true);
                    cacheReady = true;
                    // Uses the homeConfigModel field, which buildBlocks set from this refresh just
                    // before this callback.
                    applyHomeConfig(homeConfigModel);


                }

                @Override
                protected void onFinally() {
                    super.onFinally();
                    view.stopRefresh();
                    view.hideLoading();
                }
            }));
    }

    /**
     * Returns 1 when no advice has been loaded yet, otherwise the index carried by the current
     * advice. clickNextAdvice replaces mchtAdvice with each result, so the next request uses the
     * new index.
     */
    private int getAdviceIndex() {
        return mchtAdvice == null ? 1 : mchtAdvice.getIndex();
    }

    /**
     * Reads home services from the repository's cache and maps them to MchtServiceModel through
     * serviceGroupMapper.
     */
    private Observable<List<MchtServiceModel>> getHomeServices() {
        return userDataRepo.getHomeServiceFromCache().map(serviceEntities -> {
            return serviceGroupMapper.mapServices(serviceEntities);
        });
    }

    /**
     * Called only after a successful refresh. An empty cached shop name forces re-login and skips
     * all later steps: the flags, printer binding, web bundle update, video download and dialogs.
     */
    private void applyHomeConfig(HomeConfigModel config) {
        UserCache userCache = UserCache.getInstance(context);
        if (TextUtils.isEmpty(userCache.getShopName())) {
            //店铺名为空时重新登录
            CommonUtils.reLogin(context, true);
            return;
        }
        spManager.save("show_balance", config.isShowBalance());
        spManager.save("is_qf_group", config.isQfGroup());
        bindPrinter();

        //此次h5程序需要更新
        if (appConfigModel != null && appConfigModel.isH5NeedUpdate()) {
            updateWebComponent(appConfigModel.getUpdateZipDownloadUrl());
            hybridUpdateTag = appConfigModel.getTag();
        } else {
            Timber.v("h5 已是最新版本");
        }

        downloadCouponGuideVideo();

        if (!(CommonUtils.isBggroup(context))) {
            checkFeedbackDialog();
        }

        //显示审核中更新弹框
        if (config.isAuditUpdate()) {
            showAuditUpdateDialog();
        }

        //显示所有可展示的弹框
        DialogManager.getInstance().setMultiDialogShowStrategy(0);
        // Show is called last, after the feedback and audit dialogs may have been requested above.
        DialogManager.getInstance().show();

    }

    /**
     * The dialog appears once the interval (default 604800000 ms, which is seven days) has passed
     * since the recorded install or update time. A missing install timestamp defaults to now, so
     * the elapsed time is about zero and no dialog appears. Either button sets
     * "boolean_show_feedback_dialog", so this check fails on later launches.
     */
    private void checkFeedbackDialog() {
        long miniAppInstalledOrUpdateIntervalToShowDialog = spManager.getLong(
            "long_feedback_dialog_show_interval", 604800000L);

        long timeStampForAppInstallOrUpdate =
            spManager.getLong("long_app_install_or_update_timestamp",
                System.currentTimeMillis());

        boolean showFeedbackDialog =
            spManager.getBoolean("boolean_show_feedback_dialog", false);

        boolean isRightTimeToShowFeedbackDialog =
            System.currentTimeMillis() - timeStampForAppInstallOrUpdate
                >= miniAppInstalledOrUpdateIntervalToShowDialog;

        if (isRightTimeToShowFeedbackDialog && !showFeedbackDialog) {
            view.showFeedbackDialog(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                @Override public void onConfirm() {
                    NearStatistic.onSdkEventWithAccountRole(context, "OPINION_FEEDBACK_YES");
                    spManager.save("boolean_show_feedback_dialog", true);
                    // Switches to the Me tab before opening the survey page, so closing the page
                    // returns there.
                    view.changeToMeTab();
                    interactionListener.startNearActivity(WebActivity.getIntent(context,
                        "https://www.wjx.top/jq/18232130.aspx", "", true));
                }

                @Override public void onCancel() {
                    NearStatistic.onSdkEventWithAccountRole(context, "OPINION_FEEDBACK_ON");
                    spManager.save("boolean_show_feedback_dialog", true);
                }
            });
        }
    }

    /**
     * The intent carries no extras, so the badge counts are stored on NewMessageManager before
     * sending; receivers have to read the counts from there.
     */
    private void showNewMsgBroadcast(NewMsgCount entity) {
        LocalBroadcastManager localBroadcastManager =
            LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("in.fenmevan.action.new_message_num_change");
        NewMessageManager.getInstance().setNewSystemMsgCount(entity.getMsg_badges());
        NewMessageManager.getInstance().setNewDataMsgCount(entity.getData_badges());
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 绑定当前设备的打印机
     */
    private void bindPrinter() {
        // Without a bound device id there is nothing to bind, so no request is sent.
        String currentDeviceId = SettingConfigUtils.getBindDeviceId(context);
        if (TextUtils.isEmpty(currentDeviceId)) {
            return;
        }
        UserCache userCache = UserCache.getInstance(context);
        UserLoginEntity.ShopInfoEntity shopInfoEntity = userCache.getShopInfo();
        String shopName = "";
        if (shopInfoEntity != null) {
            shopName = shopInfoEntity.getShopname();
        }

        // Covers both a missing shop info entity and an empty or null shop name, so the request
        // always gets a non-null string.
        if (TextUtils.isEmpty(shopName)) {
            shopName = "";
        }

        // A plain DefaultSubscriber is used, so the bind result is not processed here.
        addSubscription(printerDataRepo.bindSunmiAndBtPrinter(currentDeviceId, shopName, "")
            .compose(executorTransformer.transformer())
            .subscribe(new DefaultSubscriber(context)));
    }

    /**
     * 下载优惠券引导视频
     */
    private void downloadCouponGuideVideo() {
        String guideVideoUrl =
            spManager.getString("coupon_guide_video_url_download", "");
        String couponGuideVideoUrl = spManager.getString("coupon_guide_video_url", "");
        if (!TextUtils.isEmpty(guideVideoUrl)) {
            FileDownLoader downLoader =
                FileDownLoader.newInstance(context).filePath(CachePathUtil.getVideoCacheDir())
                    .fileName("coupon.mp4").setDownLoadModel(4);
            if (!TextUtils.isEmpty(couponGuideVideoUrl)) {

                if (couponGuideVideoUrl.equals(guideVideoUrl)) {
                    if (!FileUtil.isFileExist(
                        spManager.getString("coupon_guide_video_path", ""))) {
                        downLoader.url(couponGuideVideoUrl).setListener(this).downLoad();
                    }
                } else {
                    spManager.save("coupon_guide_video_url", guideVideoUrl);
                    downLoader.url(guideVideoUrl).setListener(this).downLoad();
                }
            } else {
                spManager.save("coupon_guide_video_url", guideVideoUrl);
                downLoader.url(guideVideoUrl).setListener(this).downLoad();
            }
        }
    }

    /**
     * The map records the mapped config in the appConfigModel field for applyHomeConfig and saves
     * it to AppConfigModelCache, which getCachedAppConfig reads on the next cached load. Only the
     * home portion is passed on to the zip.
     */
    private Observable<HomeAppConfigModel> getAppConfig() {
        return environmentDataRepo.appConfig().compose(executorTransformer.transformer()).map(
            config -> {
                AppConfigModel appConfigModel = appConfigMapper.transfer(config);
                HomePresenter.this.appConfigModel = appConfigModel;

                AppConfigModelCache appConfigCache = new AppConfigModelCache(context);
                appConfigCache.save(appConfigModel);
                return appConfigModel.getHomeAppConfigModel();
            });
    }

    private Observable<HomeAppConfigModel> getCachedAppConfig() {
        // Always emits exactly one value and then completes, falling back to an empty
        // HomeAppConfigModel when the cache or its home part is missing. This matters because zip
        // in loadHomeData needs one item from each source before it can render.
        return Observable.unsafeCreate((Subscriber<? super HomeAppConfigModel> subscriber) -> {

            AppConfigModelCache appConfigCache = new AppConfigModelCache(context);
            AppConfigModel appConfigModel = appConfigCache.get();
            HomeAppConfigModel homeAppConfigModel = new HomeAppConfigModel();
            subscriber.onNext(appConfigModel == null || appConfigModel.getHomeAppConfigModel() == null
                ? homeAppConfigModel : appConfigModel.getHomeAppConfigModel());
            subscriber.onCompleted();
        });
    }

    /**
     * Both scheme checks ignore case and only add statistics events; every URL is opened through
     * HybridUtil either way.
     */
    public void clickHeaderBtn(String clickUrl) {
        if ("nearmcht://view-collection-service".equalsIgnoreCase(clickUrl)) {
            NearStatistic.onSdkEvent(context, "CLICK_START_COLLECTION");
        }
        if ("nearmcht://view-trade-list".equalsIgnoreCase(clickUrl)) {
            NearStatistic.onSdkEvent(context, "CLICK_ORDERLIST");
        }
        interactionListener.startNearActivity(HybridUtil.getIntent(context, clickUrl, "", true));
    }

    private void updateWebComponent(String downUrl) {
        WebProUpdateManager updateManager = WebProUpdateManager.getInstance();
        // The manager is cancelled on both finish and error, so each update call ends its own run.
        updateManager.update(context, downUrl, new WebProUpdateManager.UpdateListener() {
            @Override public void onStart() {
                Timber.v("开始下载Web组件");
            }

            @Override public void onDownloading(float v) {

            }

            @Override public void onUnzip() {
                Timber.v("开始解压");
            }

            @Override public void onFinish(String s) {
                Timber.v("更新完成, dir = %s", s);
                // The tag is stored only on success, so a failed download leaves the previously
                // saved tag in place.
                spManager.save("hybrid_update_zip_tag", hybridUpdateTag);
                updateManager.cancel();
            }

            @Override public void onError(int i, String s) {
                Timber.e("update web component fail, the error code is %s, the error message is %s.", i, s);
                updateManager.cancel();
            }
        });
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(File file) {
        // Recorded so downloadCouponGuideVideo can check that the file still exists before
        // downloading the same URL again.
        spManager.save("coupon_guide_video_path", file.getAbsolutePath());
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * The statistics event is sent before any checks and joins the position to the key, so
     * position 2 logs "HOME_BANNER2". The banner list comes from the last rendered config, and the
     * position must be inside it.
     */
    public void clickBanner(int position) {

        NearStatistic.onSdkEvent(context, "HOME_BANNER" + position);

        if (homeAppConfig != null) {
            BannerConfig bannerConfig = homeAppConfig.getBannerConfig();
            if (bannerConfig != null) {
                List<Banner> bannerList = bannerConfig.getBannerList();
                if (bannerList != null && position < bannerList.size() && position >= 0) {
                    Banner banner = bannerList.get(position);
                    String clickUrl = banner.getClickUrl();
                    if (!TextUtils.isEmpty(clickUrl)) {
                        interactionListener.startNearActivity(HybridUtil.getIntent(context, clickUrl, "", true));
                    }
                }
            }
        }
    }

    /**
     * The position indexes the service list from the last render. A recommended service has its
     * recommend id recorded through mchtServiceTipCache. The all-services scheme switches the page
     * through the listener; every other URL is turned into an intent by AppScheme using the
     * service id and name.
     */
    public void clickHomeService(int position) {
        if (homeServices != null) {
            if (homeServices.size() > 0 && position < homeServices.size()) {
                MchtServiceModel service = homeServices.get(position);
                if (service.isHasRecommendView()) {
                    mchtServiceTipCache.addTipIp(service.getRecommendId());
                }

                NearStatistic.onSdkEventWithAccountRole(context, "HOME_" + service.getId() + "_MODULE_COUNT");
                String id = service.getId();
                String url = service.getClickUrl();
                String title = service.getName();
                if (url.equalsIgnoreCase("nearmcht://tab_all_service")) {
                    interactionListener.gotoAllServicePage();
                } else {
                    Intent intent = AppScheme.genIntentBySchemeAndCode(context, url, id, title);
                    interactionListener.startNearActivity(intent);
                }
            }
        }
    }

    /**
     * Positions index the data cards from the last render. Cards without a click URL do nothing,
     * and no statistics event is logged for them.
     */
    public void clickDataCard(int position) {
        if (dataCards != null) {
            if (position < dataCards.size()) {
                String clickUrl = dataCards.get(position).getClickUrl();
                if (!TextUtils.isEmpty(clickUrl)) {

                    String countKey = getCardCountKey(clickUrl);

                    NearStatistic.onSdkEvent(context, countKey);
                    Intent intent = HybridUtil.getIntent(context, clickUrl, "", true);
                    interactionListener.startNearActivity(intent);
                }
            }
        }
    }

    /**
     * Checks are substring matches in a fixed order, and the first match wins. A URL that matches
     * none returns an empty string.
     */
    private String getCardCountKey(String url) {
        String key = "";

        if (url.contains("nearmcht://view-coupon-activity")) {
            key = "CARD_COUPON_COUNT";
        } else if (url.contains("nearmcht://view-member-card")) {
            key = "CARD_MEMBER_COUNT";
        } else if (url.contains("nearmcht://view-member-notify")) {
            key = "CARD_NOTIFY_COUPON_COUNT";
        } else if (url.contains("nearmcht://view-special-sale")) {
            key = "CARD_SALE_COUNT";
        } else if (url.contains("https://o2.merchant.example/prepaid/v1/page/b/index.html")) {
            //储值卡片点击统计
            key = "CARD_RECHARGE_COUNT";
        }

        return key;
    }

    /**
     * Opens the page notice from the last rendered config; nothing happens if there is no notice
     * or it has no click URL.
     */
    public void clickNotify() {
        if (homeAppConfig != null) {
            NotifyMsgModel model = homeAppConfig.getPageNotify();
            if (model == null) {
                return;
            }
            if (!TextUtils.isEmpty(model.getClickUrl())) {
                interactionListener.startNearActivity(HybridUtil.getIntent(context, model.getClickUrl(), "", true));
            }
        }
    }


    /**
     * Pairs a payload with an integer block type. buildBlocks uses 0 for app config, 1 for
     * services, 2 for data cards, 3 for advice and 4 for banners, and clickNextAdvice also uses 3.
     */
    public static class BlockDataWrapper<T> {
        private int blockType;
        private T blockData;

        public BlockDataWrapper(int blockType, T blockData) {
            this.blockType = blockType;
            this.blockData = blockData;
        }

        public int getBlockType() {
            return blockType;
        }

        public T getBlockData() {
            return blockData;
        }
    }

    private void showAuditUpdateDialog() {
        view.showAuditUpdateDialog();
    }

    /**
     * Stores the inputs in presenter fields even when they produce no block, then adds blocks in a
     * fixed order: config, services, banner, data cards, advice. Empty lists and empty advice are
     * left out. Example: config present, three services, no banners, two cards and empty advice
     * gives types 0, 1, 2. A null argument gives an empty list and leaves the fields unchanged.
     */
    private List<BlockDataWrapper> buildBlocks(HomeGroupModelData data) {

        List<BlockDataWrapper> blocks = new ArrayList<>(5);
        if (data != null) {
            BlockDataWrapper<HomeAppConfigModel> homeAppConfigBlockData = null;
            BlockDataWrapper<List<MchtServiceModel>> serviceModelBlockData = null;
            BlockDataWrapper<List<HomeDataCardModel>> dataCardBlockData = null;
            BlockDataWrapper<MchtAdviceModel> mchtAdviceBlockData = null;
            BlockDataWrapper<BannerConfig> bannerBlockData = null;

            HomeAppConfigModel homeAppConfigModel = data.homeAppConfigModel;

            BannerConfig bannerConfig = null;

            if (homeAppConfigModel != null) {
                bannerConfig = homeAppConfigModel.getBannerConfig();
            }

            List<MchtServiceModel> serviceModels = null;

            if (data.homeConfigModel != null) {
                serviceModels = data.homeConfigModel.getHomeService();
            }

            List<HomeDataCardModel> dataCards = data.dataCards;

            MchtAdviceModel mchtAdviceModel = data.mchtAdviceModel;

            HomePresenter.this.homeAppConfig = data.homeAppConfigModel;
            HomePresenter.this.homeServices = serviceModels;
            HomePresenter.this.homeConfigModel = data.homeConfigModel;
            HomePresenter.this.dataCards = dataCards;
            HomePresenter.this.mchtAdvice = mchtAdviceModel;

            if (homeAppConfigModel != null) {
                homeAppConfigBlockData =
                    new BlockDataWrapper<HomeAppConfigModel>(0, homeAppConfigModel);
                blocks.add(homeAppConfigBlockData);
            }

            if (serviceModels != null && serviceModels.size() > 0) {
                serviceModelBlockData =
                    new BlockDataWrapper<List<MchtServiceModel>>(1, serviceModels);
                blocks.add(serviceModelBlockData);
            }

            if (bannerConfig != null) {
                if (bannerConfig.getBannerList() != null && bannerConfig.getBannerList().size() > 0) {
                    bannerBlockData = new BlockDataWrapper<BannerConfig>(4, bannerConfig);
                    blocks.add(bannerBlockData);
                }
            }

            if (dataCards != null && dataCards.size() > 0) {
                dataCardBlockData = new BlockDataWrapper<List<HomeDataCardModel>>(2, dataCards);
                blocks.add(dataCardBlockData);
            }

            if (mchtAdviceModel != null && !mchtAdviceModel.isEmpty()) {
                mchtAdviceBlockData = new BlockDataWrapper<MchtAdviceModel>(3, mchtAdviceModel);
                blocks.add(mchtAdviceBlockData);
            }
        }

        return blocks;
    }

    public void clickAdvice() {
        NearStatistic.onSdkEvent(context, "ADVICE_CREATE_CLICK");
        Intent intent = HybridUtil.getIntent(context, mchtAdvice.getLink(), "", true);
        interactionListener.startNearActivity(intent);
    }


    /**
     * False until a render has succeeded, and false again after a failed cached load.
     */
    public boolean hasCacheData() {
        return this.cacheReady;
    }

    /**
     * Requests the advice after the current one using getAdviceIndex. The result replaces
     * mchtAdvice inside the chain, before it reaches the view, and is re-rendered on its own as a
     * type 3 block without rebuilding the other blocks.
     */
    public void clickNextAdvice() {

        NearStatistic.onSdkEvent(context, "ADVICE_NEXT_CLICK");

        addSubscription(userDataRepo.getMchtAdvice(adviceType, getAdviceIndex()).map(advice ->
            mchtAdviceMapper.map(advice))
            .map(advice -> {
                HomePresenter.this.mchtAdvice = advice;
                return new BlockDataWrapper<MchtAdviceModel>(3, advice);
            })
            .compose(executorTransformer.transformer())
            .subscribe(new DefaultSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    handleAdvice((BlockDataWrapper)o);
                }

                public void handleAdvice(BlockDataWrapper wrapper) {
                    super.onNext(wrapper);

                    view.refreshAdvice(wrapper);
                }

                // Overridden without extra work; only the base cleanup runs.
                @Override
                protected void onFinally() {
                    super.onFinally();

                }
            }));
    }
}
