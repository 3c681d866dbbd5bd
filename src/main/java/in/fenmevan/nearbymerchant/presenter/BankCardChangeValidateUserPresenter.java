/*
 * Checks the user's password before the bank card change continues. init must run first: it reads
 * from UserCache whether a management password exists and renders the user name in that mode. next
 * sends the password to validatePassword with type "manage" or null. It opens
 * MyBankCardChangeAccountActivity only when the answer is true. A false answer or an error shows a
 * toast, and the loading indicator is hidden in every case.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeAccountActivity;
import in.fenmevan.nearbymerchant.view.BankCardChangeValidateUserView;

import javax.inject.Inject;

/**
 * 更换银行卡第一步：验证身份。设置过管理密码的验证管理密码，否则验证登录密码
 */
public class BankCardChangeValidateUserPresenter extends BasePresenter {

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private BankCardChangeValidateUserView view;
    /**
     * Set once in init; it stays false if init is never called, so the null type is sent.
     */
    private boolean isManagePassword;

    @Inject
    BankCardChangeValidateUserPresenter(Context context, UserDataRepository userDataRepository,
                                        ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(BankCardChangeValidateUserView view) {
        this.view = view;
    }

    public void init() {
        UserCache userCache = UserCache.getInstance(context);
        isManagePassword = userCache.hasSetManagePassword();
        view.renderView(userCache.getUserName(), isManagePassword);
    }

    public void next(String password) {
        if (TextUtils.isEmpty(password)) {
            // The empty-input prompt names the same kind of password that will be checked.
            view.showToast(context.getString(isManagePassword ? R.string.input_manage_password
                    : R.string.common_please_input_login_password));
            return;
        }
        view.showLoading();
        addSubscription(userDataRepository.validatePassword(password, isManagePassword ? "manage" : null)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        if (result) {
                            // Navigation goes through BasePresenter's interaction, which the host
                            // must have set.
                            interaction.startNearActivity(MyBankCardChangeAccountActivity.getCallIntent(), MyBankCardChangeAccountActivity.class);
                        } else {
                            view.showToast(context.getString(R.string.password_error_retry));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }
}
