/*
 * Edits an existing cashier. setView and setInteraction must both be called before init, because
 * init reports a missing argument through the view and closes the page through the typed
 * interaction. init loads the operator from the bundle into the shared operator field and fills
 * the form. clickSaveBtn validates the input and sends the update through the repository. On
 * success it writes the new name and mobile back into that same operator object before handing it
 * to updateOpSuc. The password box shows the placeholder until the user types a real password.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ValidateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpEditView;

import javax.inject.Inject;

/**
 * 修改收银员：姓名、手机号和密码；密码框里的占位符表示不改密码
 */
public class OpEditPresenter extends BasePresenter {

    /**
     * 密码框的占位符，与详情页显示的一致
     */
    private static final String PASSWD_PLACEHOLDER = "******";

    private Context context;
    private OperatorDataRepo dataRepo;
    private ExecutorTransformer transformer;

    private OpEditView view;
    /**
     * The same object as the interaction passed to the base class, kept under its
     * OpEditInteraction type for closePage and updateOpSuc.
     */
    private OpEditView.OpEditInteraction opEditInteraction;

    /**
     * Loaded in init and null if the argument was missing. clickSaveBtn dereferences it without a
     * check, so it assumes init succeeded.
     */
    private OperatorModel operator;

    @Inject
    public OpEditPresenter(Context context, OperatorDataRepo dataRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
    }

    public void setView(OpEditView view) {
        this.view = view;
    }

    public void setInteraction(OpEditView.OpEditInteraction interaction) {
        // Both the base presenter and this class keep the reference, so base-class behaviour and
        // the edit callbacks use the same object.
        super.setInteraction(interaction);
        this.opEditInteraction = interaction;
    }

    /**
     * 没有 "operator" 参数时提示后关闭页面
     */
    public void init(Bundle bundle) {
        // A null bundle is handled the same way as a bundle without the "operator" entry.
        operator = bundle == null ? null : bundle.getParcelable("operator");
        if (operator == null) {
            view.showToast(context.getString(R.string.param_error));
            opEditInteraction.closePage();
            return;
        }
        view.setOpName(operator.getName());
        view.setOpMobile(operator.getMobile());
        view.setMainAccountMobile(operator.getBelongAccountMobile());
        view.setOpUid(operator.getId());
        view.setStatusDesc(operator.getStatusDesc());
        // The real password is never shown. The box holds the placeholder, which clickSaveBtn
        // later reads as "keep the current password".
        view.setPasswd(PASSWD_PLACEHOLDER);
    }

    /**
     * 获得焦点时清掉占位符，失去焦点时仍为空则放回占位符
     */
    public void onPasswdETFocusChanged(View v, boolean hasFocus) {
        if (!(v instanceof EditText)) {
            return;
        }
        EditText editText = (EditText) v;
        String text = editText.getText().toString();
        // On focus, a box still holding the placeholder is emptied. On blur, an empty box gets the
        // placeholder back. Any text the user typed is left alone either way.
        if (hasFocus && PASSWD_PLACEHOLDER.equals(text)) {
            editText.setText("");
        } else if (!hasFocus && TextUtils.isEmpty(text)) {
            editText.setText(PASSWD_PLACEHOLDER);
        }
    }

    public void clickSaveBtn(String name, String mobile, String passwd) {
        // An empty box or the placeholder both mean "keep". Validation then receives null and
        // skips the length rule, and the repository receives an empty string. For example, "abc"
        // is treated as a new password and fails validation because it has fewer than 6
        // characters.
        boolean keepPasswd = TextUtils.isEmpty(passwd) || PASSWD_PLACEHOLDER.equals(passwd);
        if (!validateInput(name, mobile, keepPasswd ? null : passwd)) {
            return;
        }
        view.showLoading();
        // The operator's current status is sent back unchanged, so saving never opens or closes
        // the cashier.
        addSubscription(dataRepo.updateOperator(operator.getId(), name, mobile,
                keepPasswd ? "" : passwd, operator.getStatus())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        // The repository result is cast to Boolean, so any other emitted type
                        // would throw a ClassCastException here.
                        handleSaveResult((Boolean) result);
                    }

                    // Only name and mobile are written back to the local model; the password is
                    // never stored. updateOpSuc runs before closePage, so the caller gets the
                    // edited model while this page still exists.
                    public void handleSaveResult(Boolean suc) {
                        super.onNext(suc);
                        if (suc) {
                            operator.setName(name);
                            operator.setMobile(mobile);
                            view.showToast(context.getString(R.string.save_success));
                            opEditInteraction.updateOpSuc(operator);
                            opEditInteraction.closePage();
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

    /**
     * 与新建收银员相同的检查，只提示第一项不合格的；passwd 为 null 表示不改密码
     */
    private boolean validateInput(String name, String mobile, String passwd) {
        // The checks run in a fixed order and stop at the first failure. With name "A", mobile
        // "abc" and password null, only the invalid-mobile toast appears, because name length is
        // checked last.
        boolean isSuc = false;
        if (TextUtils.isEmpty(name)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_name));
        } else if (TextUtils.isEmpty(mobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_inpu_mobile));
        } else if (!ValidateUtil.isMobileNum(mobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_mobile));
        } else if (passwd != null && passwd.length() < 6) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_passwd));
        } else if (name.length() < 2) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_name));
        } else {
            isSuc = true;
        }
        return isSuc;
    }
}
