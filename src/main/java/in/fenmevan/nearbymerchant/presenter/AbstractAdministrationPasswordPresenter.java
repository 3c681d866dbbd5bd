/*
 * Shared base for password presenters that take two entries of a new password. A subclass checks
 * the entries with validateTwoPassword before it sends its request. It then routes the request's
 * outcome to requestSuccess or requestError and closes with requesetFinally to hide the loading
 * indicator. Every message is read from string resources through mContext and shown as a toast on
 * mView.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

/**
 * @desc   管理密码（设置、修改、找回）的公共部分：两次输入的校验与请求结果的展示
 */
public abstract class AbstractAdministrationPasswordPresenter<V extends BaseLogicView> extends BasePresenter {

    protected Context mContext;
    protected UserDataRepository userDataRepository;
    protected ExecutorTransformer executorTransformer;
    protected V mView;

    protected AbstractAdministrationPasswordPresenter(Context context, UserDataRepository userDataRepository,
                                                      ExecutorTransformer executorTransformer) {
        this.mContext = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    /**
     * mView stays null until this is called, and every helper below uses it, so the view must be
     * set before any of them runs.
     */
    public void setView(V view) {
        this.mView = view;
    }

    /**
     * 新密码不能为空，两次输入必须一致；不通过时提示并返回 false
     */
    protected boolean validateTwoPassword(String password, String passwordRep) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordRep)) {
            mView.showToast(mContext.getString(R.string.input_manage_password));
            return false;
        }
        if (!password.equals(passwordRep)) {
            mView.showToast(mContext.getString(R.string.two_password_not_same));
            return false;
        }
        return true;
    }

    /**
     * 设置成功：提示后关闭页面
     */
    protected void requestSuccess() {
        mView.showToast(mContext.getString(R.string.save_success));
        // interaction comes from BasePresenter and may be unset; in that case the toast still
        // shows and only the page close is skipped.
        if (interaction != null) {
            interaction.finishActivity();
        }
    }

    /**
     * 设置失败：没有错误信息时给出通用提示
     */
    protected void requestError(String msg) {
        mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.perform_operation_fail) : msg);
    }

    protected void requesetFinally() {
        mView.hideLoading();
    }
}
