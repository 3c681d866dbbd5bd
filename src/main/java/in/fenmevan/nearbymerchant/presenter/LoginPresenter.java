/*
 * Drives the login screen in two modes, where loginWay 1 is the owner and 2 is the cashier, each
 * with its own cached account and remember-password flag. setView must come before init or login,
 * because both use the view without a null check. init reads preferences and then loads the cached
 * merchant and operator accounts in sequence. Only after that load does it pick the last-used
 * mode, which prefills the form. login validates the input and hands the request to
 * LoginLogicPresenter through a LoginListenerImpl, which turns the outcome into dialogs or
 * navigation and stores the remember flags.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.SecurityUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.exception.LoginFailAlertException;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.LoginLogicView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter{

    private SpManager spManager;

    //   首页view
    private LoginLogicView view;
    //   首页逻辑部分presenter
    private LoginLogicPresenter loginLogicPresenter;
    private Context context;

    private UserDataRepository userDataRepository;

    private ExecutorTransformer executorTransformer;

    /**
     * Remember-password flags, one per mode; init overwrites them from preferences, defaulting to
     * true, and onNext persists them only after a successful login.
     */
    private boolean rememberPass = false;
    private boolean rememberOperatorPass = false;
    // 1：老板登录，2：收银员登录
    private int loginWay;
    /**
     * Start as empty accounts rather than null, so the legacy fallback in loadCachedAccounts can
     * call setters on merchantAccount directly.
     */
    private SimpleAccountInfo merchantAccount = null;
    private SimpleAccountInfo operatorAccount = null;

    @Inject
    LoginPresenter(Context context, SpManager spManager, UserDataRepository userDataRepository,
                   ExecutorTransformer executorTransformer, LoginLogicPresenter loginLogicPresenter){
        this.spManager = spManager;
        this.context = context;
        this.loginLogicPresenter = loginLogicPresenter;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;

        merchantAccount = SimpleAccountInfo.getEmtptyAccount();
        operatorAccount = SimpleAccountInfo.getEmtptyAccount();
    }

    /**
     * Callback passed to LoginLogicPresenter; login installs a new instance before each request.
     */
    class LoginListenerImpl implements LoginLogicPresenter.LoginListener{
        private LoginListenerImpl() {}

        @Override
        public void onFinally() {
            view.hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            view.hideLoading();

            // Only LoginFailAlertException gets a dialog. In the main package it is a two-button
            // dialog leading to contactCustomer or clickIKnow, elsewhere the view's own dialog;
            // every other error becomes a plain failure message.
            if (throwable instanceof LoginFailAlertException && view != null){
                if (ApkUtil.isPackageMain(context)){
                    interaction.showNormalDialog("", throwable.getMessage(), context.getString(R.string.contact_us_title), context.getString(R.string.i_know_it),
                            new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                                @Override
                                public void onConfirm() {
                                    contactCustomer();
                                }

                                @Override
                                public void onCancel() {
                                    clickIKnow();
                                }
                            });
                } else {
                    view.showLoginFailDialog(throwable.getMessage());
                }
            } else {
                view.onFailed(throwable.getMessage());
            }
        }

        @Override
        public void onNext(UserLoginEntity userLoginEntity) {
            // onLoginSuccess starts MainActivity and finishes this screen; the flags are then
            // saved under the same keys that init reads back.
            onLoginSuccess();

            view.onSuccess();
            spManager.save("remember_pass_checked", rememberPass);
            spManager.save("operator_remember_pw_checked", rememberOperatorPass);

        }
    }

    @Override
    public void create() {
        super.create();
        loginLogicPresenter.create();
    }

    public void setView(LoginLogicView view){
        this.view = view;
        // Shares this presenter's interaction with the logic presenter, so both drive the same
        // host.
        this.loginLogicPresenter.setInteraction(interaction);
    }

    public void init(){
        //是否显示注册按钮
        if (TextUtils.isEmpty(spManager.getString("signup_control", ""))){
            view.hideRegisterBtn();
        }else{
            view.showRegisterBtn();
        }

        //老板登录默认选中
        rememberPass = spManager.getBoolean("remember_pass_checked", true);
        rememberOperatorPass = spManager.getBoolean("operator_remember_pw_checked", true);

        loadCachedAccounts();

    }

    private void loadCachedAccounts(){
        // The merchant list (false) is read first, and flatMap starts the operator read (true)
        // only after it emits, so both fields are set before onFinally chooses a mode.
        addSubscription(userDataRepository.getCachedAccount(false)
                .flatMap(new Func1<List<SimpleAccountInfo>, Observable<List<SimpleAccountInfo>>>() {
                    @Override
                    public Observable<List<SimpleAccountInfo>> call(List<SimpleAccountInfo> simpleAccountInfos) {
                        if (simpleAccountInfos != null && simpleAccountInfos.size() > 0){
                            // Only the first cached entry is used.
                            merchantAccount = simpleAccountInfos.get(0);
                        } else {
                            //   无缓存账户时查询老版存储
                            String username = spManager.getString("username", "");
                            String password = SecurityUtil.decodeBase64(spManager.getString("encrpt", ""));
                            merchantAccount.setUserName(username);
                            merchantAccount.setPassWord(password);
                        }
                        Timber.d("cached merchant account is %s", merchantAccount);
                        return userDataRepository.getCachedAccount(true);
                    }
                })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context){
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // DefaultSubscriber delivers Object, so the emitted operator list is cast
                        // back; an empty or null list leaves the empty operatorAccount in place.
                        List<SimpleAccountInfo> simpleAccountInfos = (List<SimpleAccountInfo>) o;
                        if (simpleAccountInfos != null && simpleAccountInfos.size() > 0){
                            operatorAccount = simpleAccountInfos.get(0);
                        }
                        Timber.d("cached operator account is %s", operatorAccount);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // A stored 1 or a missing key selects owner mode; any other value, such as
                        // 2, selects cashier mode, which also prefills that mode's fields.
                        if (spManager.getInt("last_login_way", 1) == 1){
                            clickMerchantLogin();
                        } else {
                            clickOperatorLogin();
                        }
                    }
                }));
    }

    /**
     * Checks run in the order account, then operator id only when loginWay is 2, then password;
     * the first failure marks its field and returns without a request. With loginWay 1 an empty
     * opId passes.
     */
    public void login(String account, String opId, String pwd, boolean remember){
        if (TextUtils.isEmpty(account)){
            view.setUsernameError();
            return;
        }
        if (loginWay == 2 && TextUtils.isEmpty(opId)){
            view.setOpUidError(context.getString(R.string.opuid_error));
            return;
        }
        if (TextUtils.isEmpty(pwd)){
            view.setPasswordError();
            return;
        }
        view.showLoading(context.getString(R.string.longining_please_wait));
        // The listener must be set before login starts the request, so results reach this
        // presenter's view.
        loginLogicPresenter.setLoginListener(new LoginListenerImpl());
        addSubscription(loginLogicPresenter.login(account, opId, pwd, remember));
    }

    public void clickForgetPwd(){
        // 忘记密码H5页面
        Intent intent = WebActivity.getIntent(context, "http://merchant.example/near-v2/pwd-reset.html", "", true);
        interaction.startNearActivity(intent);

    }

    /**
     * Switches to owner mode, restores that mode's checkbox and prefills the cached name and
     * password with an empty operator id.
     */
    public void clickMerchantLogin(){
        loginWay = 1;
        view.showMerchantLoginView();
        view.setRememberChecked(rememberPass);
        if (merchantAccount != null){
            view.renderLasLoginUserInfo(merchantAccount.getUserName(), "", merchantAccount.getPassWord());
        }
    }

    /**
     * Same as clickMerchantLogin for cashier mode, also prefilling the cached operator id.
     */
    public void clickOperatorLogin(){
        loginWay = 2;
        view.showOperatorLoginView();
        view.setRememberChecked(rememberOperatorPass);
        if (operatorAccount != null){
            view.renderLasLoginUserInfo(operatorAccount.getUserName(), operatorAccount.getOperatorId(), operatorAccount.getPassWord());
        }
    }

    private void onLoginSuccess() {
        view.onSuccess();
        view.hideLoading();

        interaction.startNearActivity(MainActivity.getCallingIntent(context));
        // Finishes the login screen with the right-to-left slide so it leaves the back stack.
        interaction.finishActivityWithAnim(R.anim.activity_animation_right_left, R.anim.activity_animation_right_left_exit);
    }

    public void clickIKnow() {
        NearStatistic.onSdkEvent(context, "SIGNUP_POPUP_KNOW");
    }

    public void clickRegister(){
        NearStatistic.onSdkEvent(context, "REGISTER_MOBILE");
        //   通过控去控制注册位置
        Intent intent = null;
        String control = spManager.getString("signup_control", "");
        // Values beginning with http open in WebActivity with the register title; anything else is
        // parsed as a URI into a bare Intent for the system to resolve.
        if(!TextUtils.isEmpty(control) && control.startsWith("http")){
            intent = WebActivity.getIntent(context, control, context.getString(R.string.title_register), true);
        }else{
            intent = new Intent();
            intent.setData(Uri.parse(control));
        }

        interaction.startNearActivity(intent);
    }

    // 联系客服
    private void contactCustomer() {
        NearStatistic.onSdkEvent(context, "SIGNUP_POPUP_CONTACT");
        // The customer-service intent gets account and operator id joined with no separator, for
        // example "shop01" and "" give "shop01".
        interaction.startNearActivity(IntentHelper.getContactCustomerIntent(context, view.getInputAccount() + view.getInputOpId()));
    }

    /**
     * Updates only the current mode's flag; before any mode is chosen, loginWay is 0 and the call
     * is ignored.
     */
    public void saveIsRememberPass(boolean remember){
        switch (loginWay){
            case 1:
                rememberPass = remember;
                break;
            case 2:
                rememberOperatorPass = remember;
                break;
            default:
                break;
        }

    }

    public boolean touchLogo(MotionEvent motionEvent) {
        return false;
    }

    public void handleBack() {
        // Back from login closes every activity tracked by AppManager.
        AppManager.finishAllActivity();
    }

    @Override
    public void destroy() {
        super.destroy();
        view.hideLoading();
        // The logic presenter's lifecycle is tied to this one, matching create.
        loginLogicPresenter.destroy();
    }

}
