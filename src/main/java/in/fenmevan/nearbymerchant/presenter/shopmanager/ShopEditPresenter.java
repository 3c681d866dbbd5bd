/*
 * Manages the branch shop edit page, which offers a password change and a delete action. Both
 * actions go through validate. It sends the typed password to the repository and runs the given
 * callback only when the result is true; an empty input, a false result or an error leaves the
 * dialog open with a toast. init must run first, because both follow-up actions use shopId. A
 * successful delete sets RESULT_OK and finishes the activity.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopUpdatePwFragment;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopEditView;

import javax.inject.Inject;
/**
 * 编辑分店：改分店登录密码或删除分店，两者都先用主账号的登录密码验证
 */
public class ShopEditPresenter extends BasePresenter {

    private Context context;
    private UserDataRepository userRepo;
    private ExecutorTransformer transformer;

    private ShopEditView view;

    /**
     * Null until init reads it from "arg_shop_id".
     */
    private String shopId;

    @Inject
    public ShopEditPresenter(Context context, UserDataRepository userRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.userRepo = userRepo;
        this.transformer = transformer;
    }

    public void setView(ShopEditView view) {
        this.view = view;
    }

    /**
     * 读取 "arg_shop_id" 和 "shop_name"；登录密码只显示占位符
     */
    public void init(Bundle bundle) {
        shopId = bundle == null ? null : bundle.getString("arg_shop_id");
        if (TextUtils.isEmpty(shopId)) {
            view.showToast(context.getString(R.string.param_error));
            // A missing id pops this fragment rather than finishing the activity.
            interaction.popFragment();
            return;
        }
        // bundle is known to be non-null here, because a null bundle would have left shopId empty
        // and returned above.
        view.setShopName(bundle.getString("shop_name"));
        view.setShopPwd("******");
    }

    public void clickBackBtn() {
        interaction.popFragment();
    }

    /**
     * 验证通过后转到设置新密码
     */
    public void clickUploadPwdView() {
        view.showValidateAccountDialog(new SimpleEditDialog.Builder.OnBtnClickListener() {
            @Override
            public void onLeftBtnClick(SimpleEditDialog dialog, String editMsg) {
                // In this dialog the left button cancels; the delete dialog swaps the roles.
                view.hideValidateAccountDialog();
            }

            @Override
            public void onRightBtnClick(SimpleEditDialog dialog, String editMsg) {
                // The dialog is hidden only after the password passes, so a wrong entry can be
                // retyped in place.
                validate(editMsg, () -> {
                    view.hideValidateAccountDialog();
                    interaction.changeFragment(ChildShopUpdatePwFragment.newInstance(shopId));
                });
            }
        });
    }

    /**
     * 删除确认框的左按钮是“确认删除”
     */
    public void clickDelShopBtn() {
        view.showDelConfirmDialog(new SimpleEditDialog.Builder.OnBtnClickListener() {
            @Override
            public void onLeftBtnClick(SimpleEditDialog dialog, String editMsg) {
                // The shop is deleted only after validation passes, and the dialog closes at the
                // same moment.
                validate(editMsg, () -> {
                    view.hideDelConfirmDialog();
                    delShop();
                });
            }

            @Override
            public void onRightBtnClick(SimpleEditDialog dialog, String editMsg) {
                view.hideDelConfirmDialog();
            }
        });
    }

    private void validate(String password, Runnable onPassed) {
        // Empty input shows a toast, sends no request and does not run onPassed.
        if (TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.common_please_input_login_password));
            return;
        }
        view.showLoading();
        addSubscription(userRepo.validatePassword(password, null)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean passed) {
                        super.onNext(passed);
                        // Only true runs onPassed; false shows the retry toast and keeps the
                        // dialog on screen.
                        if (passed) {
                            onPassed.run();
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

    /**
     * 删除成功后关闭页面，调用方据 RESULT_OK 刷新分店列表
     */
    private void delShop() {
        view.showLoading();
        addSubscription(userRepo.delShop(shopId)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        // On success the activity result is RESULT_OK with no data. A false result
                        // shows a retry toast and leaves the page open.
                        if (suc) {
                            interaction.setActivityResult(Activity.RESULT_OK, null);
                            interaction.finishActivity();
                        } else {
                            view.showToast(context.getString(R.string.data_error_please_retry));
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
