/*
 * Sets a new login password for one branch shop. init() reads the shop id from the arguments and
 * closes the screen if it is missing. clickSavePwBtn() then checks the password locally and sends
 * it, with that id, to the user repository. The loading indicator is shown before the request and
 * hidden in onFinally, and a successful save closes the screen.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import javax.inject.Inject;

/**
 * 给分店设置新的登录密码
 */
public class UpdatePwPresenter extends BasePresenter {

    /**
     * 新密码的最短长度
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private Context context;
    private UserDataRepository userRepo;
    private ExecutorTransformer transformer;

    private BaseLogicView view;

    private String shopId;

    @Inject
    public UpdatePwPresenter(Context context, UserDataRepository userRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.userRepo = userRepo;
        this.transformer = transformer;
    }

    public void setView(BaseLogicView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        // A null bundle and a missing or empty arg_shop_id are both treated as bad input.
        shopId = bundle == null ? null : bundle.getString("arg_shop_id");
        if (TextUtils.isEmpty(shopId)) {
            view.showToast(context.getString(R.string.param_error));
            interaction.popFragment();
        }
    }

    public void clickBackBtn() {
        interaction.popFragment();
    }

    public void clickSavePwBtn(String password) {
        if (TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_passwd));
            return;
        }
        // Length is counted in chars, e.g. "12345" (5) is rejected and "123456" (6) passes.
        if (password.length() < MIN_PASSWORD_LENGTH) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_passwd));
            return;
        }
        view.showLoading();
        // Uses the shopId stored by init(); the subscription is handed to addSubscription.
        addSubscription(userRepo.updateChildShopPw(shopId, password)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        // The subscriber is untyped, so the result arrives as Object and is cast
                        // to Boolean.
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        // A false result keeps the screen open so the user can try again.
                        if (suc) {
                            view.showToast(context.getString(R.string.save_success));
                            interaction.popFragment();
                        } else {
                            view.showToast(context.getString(R.string.data_error_please_retry));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error's own message is shown in addition to whatever the base
                        // subscriber does with the error.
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
