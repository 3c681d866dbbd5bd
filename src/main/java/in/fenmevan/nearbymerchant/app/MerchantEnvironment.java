/*
 * Holds the main process's startup work. appInit runs once from the application's create step and,
 * in a fixed order, sets up logging, preferences, server addresses, hot-fix patching, language and
 * version bookkeeping. It then sets up push, networking, image loading, statistics, printing,
 * payment, sharing and the card-payment SDK. All fields are static, so the static helpers called
 * from the patch process or from screens share whatever context, preference store and error
 * handler the last constructor or init call left. Several steps build URLs from ConstValue, which
 * is why initServerApiUrl runs before them.
 */
package in.fenmevan.nearbymerchant.app;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.cyrabex.clientstat.ClientStat;
import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.upload.QuantityUpload;
import com.cyrabex.clientstat.upload.TimingUpload;
import com.cyrabex.clientstat.upload.UploadStrategy;
import com.cyrabex.clientstat.utils.Logger;
import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.network.HErrorHandler;
import com.cyrabex.essential.network.HRetrofitCreator;
import com.cyrabex.essential.network.OkHttp3Creator;
import com.cyrabex.essential.network.header.HeaderBuilder;
import com.cyrabex.essential.share.ShareKeys;
import com.cyrabex.essential.share.ShareManager;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.patch.CyrabexPatch;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.init.callback.InitCallBack;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.common.EnvType;
import in.fenmevan.nearbymerchant.data.database.DaoSession;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.network.MerchantNetErrListener;
import in.fenmevan.nearbymerchant.manager.MyPushManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.pay.constant.PayConstant;
import in.fenmevan.nearbymerchant.pay.util.PaySdkUtil;
import in.fenmevan.nearbymerchant.tinker.reporter.PatchQueryListener;
import in.fenmevan.nearbymerchant.utils.ClientStatLogImp;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.Arrays;
import java.util.List;

import cyrabex.pushlibrary.LogUtils;

import timber.log.Timber;

public class MerchantEnvironment {

    /**
     * Written by each constructor call. Static methods such as configCyrabexManager read it, so
     * they fail if no instance was ever built.
     */
    private static Context context;
    private static SpManager spManager;
    private static MerchantNetErrListener netErrListener;
    private static HErrorHandler errorHandler;
    public static EnvType mEnvType = EnvType.ENV_TYPE_ONLINE;

    public MerchantEnvironment(Context context) {
        MerchantEnvironment.context = context;
    }

    void appInit() {

        NearLogger.i("MerchantEnvironment", "appInit in application onCreate");

        initLogTools(context);

        // Must be set before saveVersionState, which reads and writes it.
        spManager = SpManager.getInstance(context);

        // Runs before the patch client, statistics and networking, which read server addresses
        // from ConstValue.
        initServerApiUrl(context);

        initTinkerPatch(context);

        initLanguage();

        saveVersionState();

        startPush(context);

        initNetwork(context);

        initFresco(context);

        initStatisticTool(context);

        setupPrinter(context);
        // 支付
        PaySdkUtil.init(ShareKeys.getWxAppId());

        //分享
        initShareSdk();

        // Runs last, after the network headers and user cache are in place.
        initCyrabex(context);
    }

    /**
     * The patch domain comes from ConstValue, so within appInit this follows initServerApiUrl. The
     * app key is read from the manifest metadata entry QF_PATCH_APP_KEY.
     */
    public static void initTinkerPatch(Context context) {
        CyrabexPatch cyrabexPatch = CyrabexPatch.getInstance(context);
        cyrabexPatch.setDomain(ConstValue.SERVER_HOT_FIX_URL);

        String qfPatchAppKey = ApkUtil.getMetaValue(context, "QF_PATCH_APP_KEY");
        cyrabexPatch.initialize(qfPatchAppKey, ApkUtil.getVersionName(context));
        cyrabexPatch.setDebuggable(ConstValue.DEBUG_MODE);
        cyrabexPatch.addPatchListener(new PatchQueryListener());
    }

    /**
     * Compares the saved version with the current one. If they differ, it clears cached config and
     * resets the feedback and update-prompt counters. The current version is saved on every start,
     * so the reset happens only once per install or update; for example, a saved "6.6.1" and a
     * current "6.6.2" reset once, and the next start sees "6.6.2" and skips.
     */
    private void saveVersionState() {
        if (isFirstInstallOrUpdate()) {
            Timber.d("App install first time or update.");
            clearAppCache();
            spManager.save("long_app_install_or_update_timestamp", System.currentTimeMillis());
            // 首次安装或更新App后，清零回访弹框显示标识
            spManager.save("boolean_show_feedback_dialog", false);
            // 首次安装或更新App后，清零非强制更新弹框显示的累计点击稍后更新的次数标识
            spManager.save("int_temporary_no_update_count", 0);
            // 首次安装或更新App后，清零非强制更新弹框的下次显示标识
            spManager.save("long_update_dialog_next_show_tm", 0L);
            // 首次安装或更新App后，清除启动页展示时间缓存
            spManager.remove("start_page_show_time");
        }
        // 缓存当前版本，以便下次启动时与之比较
        spManager.save("app_version", ApkUtil.getVersionName(context));
    }

    private void initLanguage() {
        LanguageManager languageManager = LanguageManager.getInstance(context);
        languageManager.setRecordedLanguage();
    }

    /**
     * At first activity tools init
     */
    public void initInFirstActivity() {
        Timber.v("appInit in first activity");
        // context is null only if no MerchantEnvironment was ever constructed.
        if (context == null) {
            throw new RuntimeException("you should call initInApplication() method in Application onCreate method");
        }
        // Rebuilding the network stack here re-reads the login state, so the session header
        // reflects any login since startup.
        initNetwork(context);

        NearStatistic.setDebugMode(ConstValue.DEBUG_MODE);
        LogUtils.PrintLogFlag(ConstValue.DEBUG_MODE);

        initShareSdk();
    }

    private void initShareSdk() {
        ShareManager.initWx(ApkUtil.getMetaValue(context, "WX_APP_ID"));
        ShareManager.initQQ(String.valueOf(ApkUtil.getMetaValueInt(context, "QQ_APP_ID")),
                ApkUtil.getMetaValue(context, "QQ_APP_KEY"));
    }


    /**
     * clear resource before exiting app
     */
    public void clearResourceBeforeExitApp() {
        // Removes only the listener from the most recent initNetwork call, because each call
        // replaces both static references.
        if (errorHandler != null && netErrListener != null) {
            errorHandler.removeNetErrorListener(netErrListener);
        }
    }


    /**
     * Always resets every address to online first, so a local override never survives a restart
     * without the property being set again.
     */
    public static void initServerApiUrl(Context context) {
        SpManager.getInstance(context);

        ConstValue.changeEvnToOnline();
        PayConstant.DEBUG = false;
        mEnvType = EnvType.ENV_TYPE_ONLINE;

        // The "nearbymerchant.server" setting points every server URL at a local server.
        String localServer = System.getProperty("nearbymerchant.server");
        if (!TextUtils.isEmpty(localServer)) {
            ConstValue.changeEnvToLocal(localServer);
        }
    }

    /**
     * Called from both the main and patch processes. Debug builds log to logcat, while release
     * builds plant CyrabexLogTree.
     */
    public static void initLogTools(Context context) {
        /**debug日志显示，正式请不要发布**/
        NearLogger.setDebug(ConstValue.DEBUG_MODE);

        if (ConstValue.DEBUG_MODE) {
            //timber 日志输出类
            Timber.plant(new Timber.DebugTree());
        } else {
            // Release builds send log output to CyrabexLogLibrary instead of logcat.
            Timber.plant(new CyrabexLogTree(context));
        }
    }

    private static void initFresco(Context context) {
        Fresco.initialize(context);
    }

    public static void initStatisticTool(Context context) {

        // 初始化友盟统计
        MobclickAgent.startWithConfigure(
                new MobclickAgent.UMAnalyticsConfig(context,
                        ApkUtil.getMetaValue(context, "UMENG_KEY"),
                        ApkUtil.getChannel(context)));
        // The timing strategy's interval, 60*60*24*1000, is 86,400,000, the number of milliseconds
        // in a day.
        QuantityUpload quantityUpload = new QuantityUpload(10);
        StatConfig statConfig = StatConfig.getInstance();
        statConfig.setServerUrl(ConstValue.SERVER_BY_FENMEVAN_URL + "/mchnt/client/stat/upload");
        statConfig.setUploadStrategies(Arrays.<UploadStrategy>asList(quantityUpload,
                new TimingUpload(context, null, 60 * 60 * 24 * 1000)));
        ClientStat.initWithConfig(statConfig);
        Logger.setPrinterLogImp(new ClientStatLogImp());
        Logger.setDebug(ConstValue.DEBUG_MODE);
    }

    /**
     * Creates a new error handler and listener on each call, overwriting the static ones.
     * OkHttpUtils is handed the same client OkHttp3Creator builds, so both HTTP paths share one
     * client setup.
     */
    private static void initNetwork(Context context) {
        errorHandler = new HErrorHandler(context);
        netErrListener = new MerchantNetErrListener();
        errorHandler.addNetErrorListener(netErrListener);
        HRetrofitCreator.init(context, errorHandler);
        //正式请去掉debug模式，否则日志会出现大量的请求报文日志加重app负担
        HRetrofitCreator.setDebug(ConstValue.DEBUG_MODE);
        setNetHeaders(context);
        OkHttpUtils.getInstance().setOkHttpClient(OkHttp3Creator.instance(context).getOkHttp3Client());

        UpdateManager.getUpdateManager().init(context);

    }

    /**
     * 初始化刷卡，升级sdk配置
     */
    public static void initCyrabex(Context context) {
        // Does nothing on devices other than the A8 POS. On those devices the SDK is configured
        // only when a user is logged in, and a missing operator id becomes "0".
        if (DeviceUtil.isA8posDevice()) {
            CyrabexManager.getInstance().init(context);
            CyrabexManager.getInstance().isShowLog(false);
            //获取用户信息
            UserCache mUserCache = UserCache.getInstance(context);
            if (mUserCache != null && mUserCache.hasLogin()) {
                String userId = mUserCache.getUserId();
                String sessionId = mUserCache.getSessionId();
                String opId = mUserCache.getOpId();
                List<String> terminalIds = mUserCache.getTerminalIds();
                configCyrabexManager(userId, sessionId, TextUtils.isEmpty(opId) ? "0" : opId, terminalIds, new InitCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Timber.d("MerchantEnvironment: configCyrabex success, msg is %s", s);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        Timber.d("MerchantEnvironment: configCyrabex fail, msg1 is %s, msg2 is %s", s, s1);
                    }
                });
            }
        }
    }

    /**
     * 修改配置信息
     */
    public static void configCyrabexManager(String merchantId, String apikey, String operatorId,
                                          List<String> terminalIds, InitCallBack callBack) {
        if (DeviceUtil.isA8posDevice()) {
            // The second argument wraps the session value as "sessionid=<value>;". The static
            // context used here must already be set.
            CyrabexManager.getInstance().sdkConfig(context, merchantId, "sessionid=" + apikey + ";",
                    "https://openapi2.payments.example/",//刷卡收款系统url
                    "https://api.payments.example/", //主系统url
                    operatorId, terminalIds, callBack);
        }
    }

    public static DaoSession getDaoSession(Context context) {
        return DbProvider.getDaoSession(context);
    }

    private static void setNetHeaders(Context context) {

        HeaderBuilder headerBuilder = new HeaderBuilder(context);
        UserCache mUserCache = UserCache.getInstance(context);
        // A logged-out user gets an empty session id rather than no header.
        String sessionId = mUserCache.hasLogin() ? mUserCache.getSessionId() : "";
        HRetrofitCreator.setHeaders(headerBuilder.sessionId(sessionId).build());
    }

    private void startPush(Context context) {
        MyPushManager.getInstance().startPush(context);
        CommonUtils.startPushService(context);
    }

    private static void setupPrinter(Context context) {
        // Only ever turns printing support on; on other devices the saved setting is left as it
        // is.
        if (DeviceUtil.isA8posDevice() || DeviceUtil.isSummiDevice()) {
            SettingConfigUtils.setSupportPrint(context, true);
        }
    }

    private boolean isFirstInstallOrUpdate() {
        String appVersion = spManager.getString("app_version", "");
        String verionName = ApkUtil.getVersionName(context);
        // True when nothing is saved yet, or when the current version is non-empty and differs
        // ignoring case. An empty current version with a saved one counts as no update.
        return TextUtils.isEmpty(appVersion) || (TextUtils.isEmpty(verionName) ? false : !appVersion.equalsIgnoreCase(verionName));
    }

    /**
     * 首次安装或更新时，清除缓存。
     */
    private void clearAppCache() {

        // The log lines after the removals show the stored values read back as empty.
        Timber.i("App update, try to clear app cache {'%s' '%s'}.", "cacheAppConfig_4_3_1",
                "cache_app_init_notify_change");

        spManager.remove("cacheAppConfig_4_3_1");
        spManager.remove("cache_app_init_notify_change");
        spManager.remove("apk_file_path");
        Timber.i("the cache of app config info is '%s' after clear.",
                spManager.getString("cacheAppConfig_4_3_1", ""));
        Timber.i("the cache of app init info is '%s' after clear.",
                spManager.getString("cache_app_init_notify_change", ""));
    }


    /**
     * Subclasses DebugTree so tags are still derived automatically, but it forwards each line to
     * CyrabexLogLibrary instead of logcat.
     */
    static class CyrabexLogTree extends Timber.DebugTree {
        private Context context = null;

        CyrabexLogTree(Context contexT) {
            this.context = contexT;
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            CyrabexLogLibrary.getInstance().log(context.getApplicationContext(), priority, tag, message, t);
        }
    }

}
