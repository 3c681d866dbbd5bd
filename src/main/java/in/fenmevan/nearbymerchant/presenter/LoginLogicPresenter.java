/*
 * Runs merchant login and the setup that follows a successful login. login stores its arguments in
 * fields, then subscribes to the repository's login stream with LoginSubscriber. On success,
 * onLoginSuccess saves account-type flags and the login way, caches the user, starts push, tags
 * statistics and logs, clears web cookies, binds a printer when a device id exists and sends a
 * push token request. LoginSubscriber then reports to LoginListener, either directly or, when
 * DeviceUtil.isA8posDevice() is true, only after MerchantEnvironment.configCyrabexManager reports
 * success. setLoginListener must be called before login, since every callback uses the listener
 * directly.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DeviceUtil;
import com.telnora.lib.trade.init.callback.InitCallBack;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class LoginLogicPresenter extends BasePresenter {

    private Context context;
    private SpManager spManager;
    private UserDataRepository userRepository;
    private PrinterDataRepository printerRepository;
    private PushPresenter pushPresenter;
    private ExecutorTransformer transformer;

    private LoginListener listener;

    private String account;
    private String operatorId;
    private String password;
    /**
     * Set on each login call and read by performLogin from the field rather than passed in as an
     * argument.
     */
    private boolean loginFlag;

    @Inject
    LoginLogicPresenter(Context context,
                        UserDataRepository userDataRepository,
                        PrinterDataRepository printerRepository,
                        ExecutorTransformer executorTransformerImpl) {
        this.context = context;
        this.userRepository = userDataRepository;
        this.printerRepository = printerRepository;
        this.transformer = executorTransformerImpl;
        // SpManager comes from its singleton, not from the injected constructor arguments.
        this.spManager = SpManager.getInstance(context);
        this.pushPresenter = new PushPresenter(context);
    }

    /* Set Listener */

    public void setLoginListener(LoginListener listener) {
        this.listener = listener;
    }

    /* Login */

    public Subscription login(String account, String password, boolean loginFlag) {
        // Passes an empty operator id, which makes onLoginSuccess record login way 1.
        return login(account, "", password, loginFlag);
    }

    /**
     * The fields are set before the request because onLoginSuccess later reads operatorId from its
     * field.
     */
    public Subscription login(String account, String operatorId, String password, boolean loginFlag) {
        this.account = account;
        this.operatorId = operatorId;
        this.password = password;
        this.loginFlag = loginFlag;
        return performLogin(account, operatorId, password);
    }

    /**
     * Returns the Subscription to the caller for unsubscribing; unlike the later requests, it is
     * not passed to addSubscription here.
     */
    private Subscription performLogin(String account, String operatorId, String password) {
        return userRepository.login(account, operatorId, password, loginFlag)
                .compose(transformer.transformer())
                .subscribe(new LoginSubscriber(context));
    }

    /* Network Status Callback */

    private void onLoginSuccess(UserLoginEntity entity) {
        /* Special Type 联营商 */
        if(entity.getIs_bpgroup()==1){
            // is_bpgroup 1 saves true and 0 saves false; any other value leaves the stored flag as
            // it was.
            spManager.save("boolean_is_joint", true);
        }else if (entity.getIs_bpgroup()==0){
            spManager.save("boolean_is_joint", false);
        }

        /*店宝宝添加是否为钱餐通用商户*/
        if (entity.getIs_qfgroup() == 1) {
            // Unlike the flag above, every value other than 1 saves false.
            spManager.save("is_qf_group", true);
        } else {
            spManager.save("is_qf_group", false);
        }
        /* Login Cache */

        UserCache userCache = UserCache.getInstance(context);
        userCache.cacheUser(entity);

        /* Save Login Way */
        int loginWay = 1; // email,phone etc. direct account
        if (!TextUtils.isEmpty(operatorId)) {
            loginWay = 2; // operator with operator id
        }
        // For example, login("a", "", pwd, f) saves 1, while login("a", "7", pwd, f) saves 2.
        spManager.save("last_login_way", loginWay);

        /* Start Push Service */
        CommonUtils.startPushService(context);

        /* App Statistic */
        NearStatistic.setUserId(context, userCache.getUserId());
        // The log library is tagged with the id from the login entity, while statistics use the id
        // read back from the user cache.
        String uid = String.valueOf(entity.getUserid());
        CyrabexLogLibrary.getInstance().addExtraParam("user_id", uid);

        /* Clear Web Cookie */
        clearCookies();

        /* Sunmi Bind */
        bindSunmiPrinter(entity);

        // This request is sent last, after caching and cookie clearing; its result goes to a plain
        // DefaultSubscriber and never reaches the listener.
        addSubscription(userRepository
                .pushTokenSet(false)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context)));

    }

    private void bindSunmiPrinter(UserLoginEntity entity) {
        String sunmiId = SettingConfigUtils.getSunmiDeviceId(context);
        // Without a stored device id, no bind request is sent.
        if (!TextUtils.isEmpty(sunmiId)) {
            String shopName = "";
            if (entity.getShop_info() != null) {
                shopName = entity.getShop_info().getShopname();
            }
            // A missing shop_info and a null or empty shop name both end up as "", so the bind
            // call never receives null.
            if (TextUtils.isEmpty(shopName)) {
                shopName = "";
            }
            addSubscription(printerRepository
                    .bindSunmiAndBtPrinter(sunmiId, shopName, "")
                    .compose(transformer.transformer())
                    .subscribe(new DefaultSubscriber(context)));
        }
    }

    private void clearCookies() {
        // CookieSyncManager.createInstance runs before CookieManager is used; removeAllCookie then
        // clears every stored web cookie.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    /* Callback Listener */

    public interface LoginListener {
        void onNext(UserLoginEntity entity);

        void onFinally();

        void onError(Throwable e);
    }

    /* Subscriber */

    class LoginSubscriber extends DefaultSubscriber {

        /**
         * As an inner class it reads the outer presenter's listener and interaction fields when
         * each callback runs.
         */
        LoginSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleLogin((UserLoginEntity) o);
        }

        public void handleLogin(UserLoginEntity entity) {
            // DefaultSubscriber's onNext runs first, then all the success setup, and only then is
            // the listener told.
            super.onNext(entity);
            onLoginSuccess(entity);

            if (DeviceUtil.isA8posDevice()) {
                // "0" is kept when the entity has no operator info or its opuid is empty.
                String operatorId = "0";
                UserLoginEntity.OperatorInfo operatorInfo = entity.getOpinfo();
                if (operatorInfo!=null && !TextUtils.isEmpty(operatorInfo.opuid)) {
                    operatorId = operatorInfo.opuid;
                }
                MerchantEnvironment.configCyrabexManager(String.valueOf(entity.getUserid())
                        , entity.getSessionid(), operatorId, entity.getTerminalids(), new InitCallBack() {
                            @Override
                            public void onSuccess(String msg) {
                                Timber.i("qfpaysdk config suc, msg is %s", msg);
                                // On this path listener.onNext fires only when configuration
                                // succeeds; on failure it is not called, and a dialog with the
                                // error code is shown instead.
                                listener.onNext(entity);
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                Timber.e("qfpaysdk config failed, error code is %s, error msg is %s", errorCode, errorMsg);
                                // The failure dialog is skipped when interaction was never set.
                                if (null != LoginLogicPresenter.this.interaction) {
                                    Context outerContext = LoginLogicPresenter.this.context;
                                    LoginLogicPresenter.this.interaction.showSingleBtnDialog(outerContext.getString(R.string.common_dialog_title),
                                            outerContext.getString(R.string.swipe_card_config_fail_please_retry, errorCode),
                                            outerContext.getString(R.string.text_ok), null);
                                }
                            }
                        });
            } else {
                listener.onNext(entity);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Login errors go to the listener after DefaultSubscriber's own error handling.
            listener.onError(e);
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            // The listener's onFinally is called after DefaultSubscriber's onFinally.
            listener.onFinally();
        }
    }

}
