/*
 * Runs the phone step of merchant registration: the user enters a phone number, a verification
 * code, a password and a salesman phone, then asks to continue. onAttach injects the presenter and
 * gives it this fragment as its view. onCreateView inflates the layout and binds the fields, and
 * onActivityCreated fills the styled texts and creates uiHelper. User actions go to the presenter:
 * requesting a code, next step and exit. The presenter answers through the PhoneVerifyView
 * methods, which update the countdown, fill in the code, draw error icons or lock the inputs.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.register.PhoneVerifyPresenter;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.register.PhoneVerifyView;

public class PhoneVerifyFragment extends BaseSoftKeyBoardFragment<PhoneVerifyPresenter> implements PhoneVerifyView {

    /**
     * Tracks whether etPassword currently shows plain text; it starts false, so the first tap on
     * the eye icon switches to plain text.
     */
    private boolean passwordVisible = false;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.et_phone_num)
    EditText etPhoneNum;
    @InjectView(R.id.tv_userinfo_nextstep)
    TextView tvNetStep;
    @InjectView(R.id.tv_count_down)
    TextView tvCountDown;
    @InjectView(R.id.et_phone_verification)
    EditText etPhoneVerification;
    @InjectView(R.id.et_sale_man_phone)
    EditText etSaleManPhone;
    @InjectView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @InjectView(R.id.tv_phone_num_label)
    TextView tvPhoneNumLabel;
    @InjectView(R.id.iv_phone_error_icon)
    ImageView ivPhoneErrorIcon;
    @InjectView(R.id.rl_input_phone_num)
    RelativeLayout rlInputPhoneNum;
    @InjectView(R.id.tv_verify_code_label)
    TextView tvVerifyCodeLabel;
    @InjectView(R.id.iv_verify_code_error_icon)
    ImageView ivVerifyCodeErrorIcon;
    @InjectView(R.id.rl_phone_verification)
    RelativeLayout rlPhoneVerification;
    @InjectView(R.id.tv_password_label)
    TextView tvPasswordLabel;
    @InjectView(R.id.iv_password_error_icon)
    ImageView ivPasswordErrorIcon;
    @InjectView(R.id.rl_register_passwd)
    RelativeLayout rlRegisterPasswd;
    @InjectView(R.id.ll_register_phone_input_part)
    LinearLayout llRegisterPhoneInputPart;
    @InjectView(R.id.tv_sale_man_phone_label)
    TextView tvSaleManPhoneLabel;
    @InjectView(R.id.iv_sale_man_phone_error_icon)
    ImageView ivSaleManPhoneErrorIcon;
    @InjectView(R.id.rl_register_salesman_phone)
    RelativeLayout rlRegisterSalesmanPhone;
    @InjectView(R.id.ll_sales_man_phone)
    LinearLayout llSalesManPhone;
    @InjectView(R.id.tv_agreement)
    TextView tvAgreement;
    @InjectView(R.id.tv_customer_service)
    TextView tvCustomerService;
    /**
     * Assigned only in onActivityCreated; every render…ErrorIcon method dereferences it, so none
     * of them may run before that point.
     */
    private RegisterUiHelper uiHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_register_phone_number, container, false);
        // Runs the injector's inject, so every annotated field and listener is live before the
        // view is returned.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // inject fills presenter, so setView has to come after it; from here on the presenter can
        // call back into this fragment.
        UserComponent component = getComponent(UserComponent.class);
        component.inject(this);
        presenter.setView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds HTML from an orange asterisk, a prefix in the aluminium colour and the protocol
        // title wrapped in underline tags. Html.fromHtml turns those tags into styled spans.
        String agreement = FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange)
                + FormatUtil.formatColorHtml(getContext(), getString(R.string.layout_merchant_user_protocol_prefix), R.color.palette_aluminium)
                + "<font><u>" + getString(R.string.layout_merchant_user_protocol) + "</u></font>";
        tvAgreement.setText(Html.fromHtml(agreement));
        String customerService = FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange)
                + getString(R.string.reg_phone_verify_customer_contact);
        tvCustomerService.setText(Html.fromHtml(customerService));
        // Focus starts on the phone field, the first input of the form.
        etPhoneNum.requestFocus();
        // Created from the application context rather than the fragment's, after the bound views
        // exist.
        uiHelper = RegisterUiHelper.create(getContext().getApplicationContext());
    }

    @Override
    public View getNextView() {
        return tvNetStep;
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        bar.setTitle(getActivity().getString(R.string.hint_register_phone_num));
        // The close button takes the same path as the back key, so both show the presenter's exit
        // dialog.
        bar.setLeftNavigation(getActivity().getString(R.string.head_close), v -> requestExit());
    }

    private void requestExit() {
        presenter.showExitDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset, nulling every bound field; callbacks arriving after this see
        // null views, which is why onSetCodeToEdit checks first.
        ButterKnife.reset(this);
    }

    @Override
    public void showVerificationCodeDialog(String phoneNum) {
        presenter.showVerificationCodeDialog(phoneNum);
    }

    @Override
    public void setCountDownText(String countDownText) {
        tvCountDown.setText(countDownText);
    }

    @Override
    public void onTvCountDownEnabled(boolean isEnabled) {
        if (isEnabled) {
            tvCountDown.setEnabled(true);
        } else {
            tvCountDown.setEnabled(false);
        }
    }

    @Override
    public void onSetCodeToEdit(String code) {
        // Guards against a code arriving after onDestroyView has nulled the field.
        if (etPhoneVerification != null) {
            // setText fires the field's text watcher, so this also triggers onTextChangeVerifyCode
            // and renderVerifyCodeErrorIcon(false).
            etPhoneVerification.setText(code);
        }
    }

    @Override
    public void renderPhoneErrorIcon(boolean flag) {
        // The flag is inverted before reaching the helper: the text-change handlers pass false, so
        // the helper receives true. The same holds for the three methods below.
        uiHelper.renderErrorView(!flag, ivPhoneErrorIcon, etPhoneNum);
    }

    @Override
    public void renderVerifyCodeErrorIcon(boolean flag) {
        uiHelper.renderErrorView(!flag, ivVerifyCodeErrorIcon, etPhoneVerification);
    }

    @Override
    public void renderPasswdErrorIcon(boolean flag) {
        uiHelper.renderErrorView(!flag, ivPasswordErrorIcon, etPassword);
    }

    @Override
    public void renderSaleManErrorIcon(boolean flag) {
        uiHelper.renderErrorView(!flag, ivSaleManPhoneErrorIcon, etSaleManPhone);
    }

    @Override
    public void showConfirmDialog() {
        presenter.showConfirmDialog();
    }

    @Override
    public void renderUnableEdit() {
        // Disabling the four inputs also disables the row-click handlers, since those check
        // isEnabled before focusing or opening the keyboard.
        etPhoneNum.setEnabled(false);
        etPhoneVerification.setEnabled(false);
        etPassword.setEnabled(false);
        etSaleManPhone.setEnabled(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true consumes the back press; whether the screen closes is left to the
        // presenter's exit dialog.
        requestExit();
        return true;
    }

    @OnClick(R.id.rl_input_phone_num)
    void onInputPhoneNumClick() {
        // Does nothing once renderUnableEdit has disabled the field.
        if (etPhoneNum.isEnabled()) {
            etPhoneNum.requestFocus();
            InputTypeUtil.openSoftKeyBoard(getActivity(), etPhoneNum);
        }
    }

    @OnTextChanged(value = R.id.et_phone_num, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangePhoneNum(CharSequence text){
        renderPhoneErrorIcon(false);
    }

    @OnClick(R.id.tv_count_down)
    public void onCountDownClick() {
        // Sends the raw, untrimmed number; an empty field arrives as "".
        String phoneNum = etPhoneNum.getText().toString();
        presenter.clickGetVerifyCode(phoneNum);
    }

    @OnTextChanged(value = R.id.et_phone_verification, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangeVerifyCode(CharSequence text){
        renderVerifyCodeErrorIcon(false);
    }

    @OnClick(R.id.rl_register_passwd)
    public void onPassWordClick(){
        if (etPassword.isEnabled()) {
            etPassword.requestFocus();
            InputTypeUtil.openSoftKeyBoard(getActivity(), etPassword);
        }
    }

    @OnTextChanged(value = R.id.et_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangePassword(CharSequence text){
        renderPasswdErrorIcon(false);
    }

    @OnClick(R.id.iv_password_visible)
    public void onClickPassVisible(){
        // setTransformationMethod resets the text and moves the cursor, so its end position is
        // saved here and restored below.
        int cursorIndex = etPassword.getSelectionEnd();
        if (passwordVisible) {
            ivPasswordVisible.setImageResource(R.drawable.icon_invisible);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
        } else {
            ivPasswordVisible.setImageResource(R.drawable.icon_visible);
            // HideReturnsTransformationMethod shows the characters plainly, replacing the masking
            // set in the other branch.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
        }
        // Restores the saved position. Example: with "secret12" and the cursor at 3, the cursor is
        // still at 3 after the toggle.
        etPassword.setSelection(cursorIndex);
    }

    @OnTextChanged(value = R.id.et_sale_man_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangeSaleManPhone(CharSequence text){
        renderSaleManErrorIcon(false);
    }

    @OnClick(R.id.tv_agreement)
    void onAgreementClicked() {
        // Opens the agreement page in WebActivity under the protocol title, passing false as its
        // last argument.
        startActivity(WebActivity.getIntent(getActivity(),
                "http://wx.merchant-portal.example/near-v2/merchant-signup-agreement.html",
                getString(R.string.title_merchant_user_protocol), false));
    }

    @OnClick(R.id.tv_userinfo_nextstep)
    void onNextStepClick() {
        // All four values are passed raw and untrimmed, so empty fields arrive as "". The salesman
        // phone is sent as inviterPhone.
        String phonenumber = etPhoneNum.getText().toString();
        String verifyCode = etPhoneVerification.getText().toString();
        String password = etPassword.getText().toString();
        String inviterPhone = etSaleManPhone.getText().toString();
        presenter.nextConfirm(phonenumber, verifyCode, password, inviterPhone);
    }

}
