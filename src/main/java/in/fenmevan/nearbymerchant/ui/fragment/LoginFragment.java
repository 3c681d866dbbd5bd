/*
 * Drives a login screen with two modes, merchant and operator, acting as the view for
 * LoginPresenter. It collects the account, operator id, password and remember-password choice and
 * passes them to the presenter. The presenter calls back through the LoginLogicView methods to
 * fill fields, flag errors, switch modes or report the result. The setup order is fixed: onAttach
 * injects the presenter, onCreateView binds views and listeners, and onActivityCreated builds the
 * mode background before starting the presenter. The fragment also hides the logo while the
 * keyboard is open and scrolls the form to the bottom when an input is touched.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.LoginPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.AdjustSoftInputLinearLayout;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.LoginLogicView;
import in.fenmevan.nearbymerchant.widget.LoginWayBgView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import timber.log.Timber;

public class LoginFragment extends BaseFragment<LoginPresenter>
        implements
        AdjustSoftInputLinearLayout.KeyBoardStateListener,
        LoginLogicView {

    /**
     * Built in initLoginWayBg, then told which side to highlight by showMerchantLoginView and
     * showOperatorLoginView. Those methods need it to exist, which holds once onActivityCreated
     * has run.
     */
    private LoginWayBgView loginWayBg;

    @InjectView(R.id.iv_login_head_bear)
    ImageView ivLoginHeadBear;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.et_phoneNum)
    EditText etUserName;
    @InjectView(R.id.password)
    EditText etPassWord;
    @InjectView(R.id.et_operator_id)
    EditText etOperatorId;
    @InjectView(R.id.button)
    TextView button;
    @InjectView(R.id.cb_remember_passwd)
    CheckBox cbRememberPasswd;
    @InjectView(R.id.tv_login_register)
    View registerView;
    @InjectView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @InjectView(R.id.ll_login_way_container)
    LinearLayout llLoginWayContainer;
    @InjectView(R.id.tv_operator)
    TextView tvOperatorLogin;
    @InjectView(R.id.tv_merchant)
    TextView tvMerchantLogin;
    @InjectView(R.id.ll_op_login)
    LinearLayout llOpLogin;
    @InjectView(R.id.iv_del_phone)
    ImageView ivDelPhone;

    public static LoginFragment createFragment() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection only happens while an activity is attached. presenter comes from that
        // injection, so setView must follow it.
        if (getActivity() != null) {
            ((UserComponent) getComponent(UserComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.inject(this, rootView);
        // Keyboard changes reach stateChange only when the layout root is an
        // AdjustSoftInputLinearLayout.
        if (rootView instanceof AdjustSoftInputLinearLayout) {
            ((AdjustSoftInputLinearLayout) rootView).setKeyBoardStateListener(this);
        }
        etUserName.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the username, for example through onClickClearUserName, also empties
                // the password. A null Editable is ignored.
                if (s != null && s.length() == 0) {
                    etPassWord.setText("");
                }
            }
        });
        // Returning false lets the EditText still handle the touch for focus and cursor. The
        // scroll itself happens later.
        etUserName.setOnTouchListener((v, event) -> {
            scrollToBottom();
            return false;
        });
        etOperatorId.setOnTouchListener((v, event) -> {
            scrollToBottom();
            return false;
        });
        etPassWord.setOnTouchListener((v, event) -> {
            scrollToBottom();
            return false;
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoginWayBg needs llLoginWayContainer from onCreateView. It runs before
        // presenter.init, so loginWayBg exists before the presenter can switch modes.
        setHasAppBar(false);
        initLoginWayBg();
        presenter.init();
    }

    private void initLoginWayBg() {
        // Sizes are converted from dp to pixels: a 45 dp height and an 8 dp corner radius come to
        // about 90 px and 16 px at density 2.
        int bgHeight = ScreenUtil.dip2px(getContext(), 45f);
        int selectedBg = ResourceUtil.getColor(getResources(), R.color.palette_white);
        int unselectedBg = ResourceUtil.getColor(getResources(), R.color.palette_gray_light);
        float radius = ScreenUtil.dip2px(getContext(), 8f);
        loginWayBg = new LoginWayBgView(bgHeight, selectedBg, unselectedBg, radius);
        // setBackground is only available from API 16, so older versions use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            llLoginWayContainer.setBackground(loginWayBg);
        } else {
            llLoginWayContainer.setBackgroundDrawable(loginWayBg);
        }
    }

    private void scrollToBottom() {
        // Runs 100 ms later on the calling thread's Looper. By then ButterKnife.reset may have
        // nulled scrollView, hence the check. Scrolling by the view's own height overshoots, and
        // ScrollView clamps it to the bottom.
        new Handler().postDelayed(() -> {
            if (scrollView != null) {
                scrollView.scrollTo(0, scrollView.getHeight());
            }
        }, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void showLoginFailDialog(String errorMessage) {
        // Single-button dialog whose confirm action only notifies the presenter through
        // clickIKnow.
        DialogFactory.getSingleBtnDialogBuilder()
                .setMsg(errorMessage).setConfirmBtnText(getString(R.string.i_know_it))
                .setConfirmClickListener(() -> presenter.clickIKnow())
                .build(getActivity()).show();
    }

    @Override
    public void hideRegisterBtn() {
        registerView.setVisibility(View.GONE);
        // With the register link hidden, the forgot-password text is centred.
        tvForgetPwd.setGravity(Gravity.CENTER);
    }

    @Override
    public void showRegisterBtn() {
        registerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderLasLoginUserInfo(String lastUserName, String lastOpId, String passwd) {
        if (etUserName != null) {
            etUserName.setText(lastUserName);
            // Puts the cursor after the restored name. The operator id and password are only
            // written when they are non-null.
            etUserName.setSelection(lastUserName.length());
        }
        if (lastOpId != null) {
            etOperatorId.setText(lastOpId);
        }
        if (passwd != null) {
            etPassWord.setText(passwd);
        }
    }

    @Override
    public void setUsernameError() {
        // The faulty field gets focus and its error, and the other two fields lose theirs, so one
        // field is flagged at a time. The login button is then enabled.
        hideLoading();
        etUserName.requestFocus();
        etUserName.setError(getString(R.string.login_user_name_not_empty));
        etPassWord.setError(null);
        etOperatorId.setError(null);
        unenableLogin();
    }

    @Override
    public void setOpUidError(String errorMessage) {
        // Same pattern as setUsernameError, except the message comes from the presenter.
        etOperatorId.requestFocus();
        etOperatorId.setError(errorMessage);
        etUserName.setError(null);
        etPassWord.setError(null);
        unenableLogin();
    }

    @Override
    public void setPasswordError() {
        hideLoading();
        etPassWord.requestFocus();
        etPassWord.setError(getString(R.string.password_error));
        etUserName.setError(null);
        etOperatorId.setError(null);
        unenableLogin();
    }

    @Override
    public void onSuccess() {
        // Calls unenableLogin, which sets the login button enabled.
        unenableLogin();
    }

    @Override
    public void onFailed(String failedMsg) {
        unenableLogin();
        hideLoading();
        // Falls back to the generic failure text when failedMsg is null or empty.
        showToast(TextUtils.isEmpty(failedMsg) ? getString(R.string.text_login_fail) : failedMsg);
    }

    /**
     * Sets the login button enabled. Each error and result callback above calls it.
     */
    private void unenableLogin() {
        button.setEnabled(true);
    }

    @Override
    public void showMerchantLoginView() {
        // Merchant mode highlights the left side of the switch and hides the operator-id row.
        loginWayBg.setFocusDirection(LoginWayBgView.FocusDirection.FOCUS_DIRECTION_LEFT);
        etUserName.setHint(getString(R.string.login_user_name_placeholder));
        tvMerchantLogin.setSelected(true);
        tvOperatorLogin.setSelected(false);
        llOpLogin.setVisibility(View.GONE);
    }

    @Override
    public void showOperatorLoginView() {
        // Operator mode highlights the right side and shows the operator-id row, and the username
        // hint changes to the main account.
        loginWayBg.setFocusDirection(LoginWayBgView.FocusDirection.FOCUS_DIRECTION_RIGHT);
        etUserName.setHint(getString(R.string.operator_main_account));
        tvMerchantLogin.setSelected(false);
        tvOperatorLogin.setSelected(true);
        llOpLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRememberChecked(boolean isChecked) {
        cbRememberPasswd.setChecked(isChecked);
    }

    @Override
    public String getInputAccount() {
        // Both getters trim their text, while onClickLogin passes the raw, untrimmed text.
        return etUserName.getText().toString().trim();
    }

    @Override
    public String getInputOpId() {
        return etOperatorId.getText().toString().trim();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true marks the back press as handled and leaves navigation to the presenter.
        presenter.handleBack();
        return true;
    }

    @Override
    public void stateChange(int keyBoardState) {
        Timber.v("state---" + keyBoardState);
        // Keyboard state 0 shows the logo and 1 hides it. Any other value leaves the logo
        // unchanged.
        if (keyBoardState == 0) {
            ivLoginHeadBear.setVisibility(View.VISIBLE);
        } else if (keyBoardState == 1) {
            ivLoginHeadBear.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_forget_pwd)
    void clickForgetPwd() {
        presenter.clickForgetPwd();
    }

    @OnClick(R.id.tv_login_register)
    public void onRegisterClick() {
        presenter.clickRegister();
    }

    @OnClick(R.id.button)
    public void onClickLogin() {
        // The presenter receives the untrimmed text of all three fields together with the current
        // checkbox state.
        String strNum = etUserName.getText().toString();
        String strOid = etOperatorId.getText().toString();
        String strPwd = etPassWord.getText().toString();
        presenter.login(strNum, strOid, strPwd, cbRememberPasswd.isChecked());
    }

    @OnCheckedChanged(R.id.cb_remember_passwd)
    void onCheckedRememberPass(boolean isChecked) {
        // Also fires for changes made through setRememberChecked, whenever the checked state
        // actually changes.
        presenter.saveIsRememberPass(isChecked);
    }

    @OnTouch(R.id.iv_login_head_bear)
    public boolean onTouchLogo(View v, MotionEvent event) {
        // The presenter's result decides whether the touch on the logo is consumed.
        return presenter.touchLogo(event);
    }

    @OnClick(R.id.tv_merchant)
    void onClickMerchantLogin() {
        presenter.clickMerchantLogin();
    }

    @OnClick(R.id.tv_operator)
    void onClickOperatorLogin() {
        presenter.clickOperatorLogin();
    }

    @OnClick(R.id.iv_del_phone)
    void onClickClearUserName() {
        etUserName.setText("");
    }

    @OnFocusChange(R.id.et_phoneNum)
    void onUserNameFocus(boolean hasFocus) {
        if (ivDelPhone != null) {
            // The clear icon is visible only while the username field has focus. The null check
            // covers focus events arriving after reset.
            ivDelPhone.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }
}
