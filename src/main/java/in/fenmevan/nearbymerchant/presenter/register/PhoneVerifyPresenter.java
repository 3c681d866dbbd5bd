/*
 * Runs the first registration step: sending an SMS code with a 60-second resend lock and
 * validating the form. After the user confirms the phone number, it verifies the code and the
 * optional inviter phone and runs a pre-sign-up before opening the shop info page. nextConfirm
 * stores the form values in fields and checkAndGoNext reads them later, so showConfirmDialog must
 * follow a successful nextConfirm. On success the values go into the RegisterInfo singleton, next
 * to the user id from pre-sign-up. The countdown timer is shared between sends and cancelled in
 * destroy.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ValidateUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopInfoFragment;
import in.fenmevan.nearbymerchant.view.register.PhoneVerifyView;

import javax.inject.Inject;

/**
 * 注册第一步：手机号、短信验证码、登录密码与推荐人手机号
 * 各项的错误图标：render...ErrorIcon(true) 为出错，false 为正常
 */
public class PhoneVerifyPresenter extends BasePresenter {

    /**
     * Request code for the shop info page; the host's result handling has to match on this value.
     */
    public static final int REQUEST_CODE_SHOP_INFO = 601;

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private PhoneVerifyView view;
    /**
     * Created on the first send and reused for later sends.
     */
    private CountDownTimer countDownTimer;

    private String phone;
    private String verifyCode;
    private String password;
    private String inviterPhone;

    @Inject
    PhoneVerifyPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(PhoneVerifyView view) {
        this.view = view;
    }

    public void clickGetVerifyCode(String phone) {
        // An invalid number marks the phone field and returns early, so neither the countdown nor
        // the request starts.
        if (!ValidateUtil.isMobileNum(phone)) {
            view.renderPhoneErrorIcon(true);
            view.showToast(context.getString(R.string.hint_please_enter_correct_phone_num));
            return;
        }
        // Starts before the request so the button locks at once; a false result or an error
        // unlocks it through resetCountDown.
        startCountDown();
        String bggroupId = ApkUtil.getMetaValue(context, "BGGROUP_ID");
        // The fixed scene string signup and the BGGROUP_ID value read through ApkUtil are sent
        // along with the phone.
        addSubscription(userDataRepository.sendSmsCode(phone, "signup", bggroupId)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        if (result) {
                            view.showVerificationCodeDialog(phone);
                        } else {
                            view.showToast(context.getString(R.string.presenter_hint_get_sms_code_error));
                            resetCountDown();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        resetCountDown();
                    }
                }));
    }

    private void startCountDown() {
        view.onTvCountDownEnabled(false);
        if (countDownTimer == null) {
            // 60000 ms in total with a tick every 1000 ms; for example, at 42700 ms left the label
            // shows 42 followed by the retry suffix, because integer division drops the remainder.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    view.setCountDownText(millisUntilFinished / 1000 + context.getString(R.string.presenter_hint_second_retry));
                }

                @Override
                public void onFinish() {
                    view.setCountDownText(context.getString(R.string.presenter_retry_send_verify_code));
                    view.onTvCountDownEnabled(true);
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Restores the resend label and button directly, because cancelling a CountDownTimer does not
     * call onFinish.
     */
    private void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        view.setCountDownText(context.getString(R.string.presenter_retry_send_verify_code));
        view.onTvCountDownEnabled(true);
    }

    /**
     * 验证码已发送的提示
     */
    public void showVerificationCodeDialog(String phone) {
        interaction.showSingleBtnDialog("", context.getString(R.string.register_sms_code_sent, phone),
                context.getString(R.string.i_know_it), null);
    }

    public void nextConfirm(String phone, String verifyCode, String password, String inviterPhone) {
        // Every check runs before the early return, so each invalid field gets its error icon at
        // once, not just the first.
        boolean valid = true;
        if (!ValidateUtil.isMobileNum(phone)) {
            view.renderPhoneErrorIcon(true);
            valid = false;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            view.renderVerifyCodeErrorIcon(true);
            valid = false;
        }
        // At least 6 characters; null counts as too short.
        if (password == null || password.length() < 6) {
            view.renderPasswdErrorIcon(true);
            valid = false;
        }
        // 推荐人手机号选填，填了就要是手机号
        if (!TextUtils.isEmpty(inviterPhone) && !ValidateUtil.isMobileNum(inviterPhone)) {
            view.renderSaleManErrorIcon(true);
            valid = false;
        }
        if (!valid) {
            view.showToast(context.getString(R.string.register_form_incomplete));
            return;
        }
        // Stored only after the whole form passes, so checkAndGoNext reads a set that has passed
        // validation.
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
        this.inviterPhone = inviterPhone;
        view.showConfirmDialog();
    }

    /**
     * 确认手机号后校验验证码（有推荐人时同时校验推荐人），通过后进入填写店铺信息
     */
    public void showConfirmDialog() {
        interaction.showNormalDialog(context.getString(R.string.register_confirm_phone, phone),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        checkAndGoNext();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void checkAndGoNext() {
        view.showLoading();
        // Each later step runs only if the previous one emitted true; otherwise false passes
        // straight through to the subscriber. The order is code check, then the inviter check when
        // an inviter is given, then pre-sign-up.
        rx.Observable<Boolean> check = userDataRepository.checkSmsCode(phone, verifyCode);
        if (!TextUtils.isEmpty(inviterPhone)) {
            check = check.flatMap(codeOk -> codeOk
                    ? userDataRepository.checkIsCorrectSaleManPhone(inviterPhone).map(saleManOk -> {
                        if (!saleManOk) {
                            // A rejected inviter both marks the icon and stops the chain; the icon
                            // update is posted to the main looper so the view is touched on the
                            // main thread wherever this map runs.
                            new Handler(Looper.getMainLooper()).post(() -> view.renderSaleManErrorIcon(true));
                        }
                        return saleManOk;
                    })
                    : rx.Observable.just(false));
        }
        // 预注册得到的 userid 用于上传店铺和身份证照片
        check = check.flatMap(ok -> ok
                ? userDataRepository.preSignUp(phone, password, inviterPhone).map(userId -> {
                    // The user id is stored in RegisterInfo before the subscriber sees true.
                    RegisterInfo.getInstance().setUploadImageUserId(userId);
                    return true;
                })
                : rx.Observable.just(false));
        addSubscription(check
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean ok) {
                        super.onNext(ok);
                        // A false from either the code check or the inviter check shows the same
                        // wrong-code toast; the inviter case has already marked its icon.
                        if (!ok) {
                            view.showToast(context.getString(R.string.presenter_please_input_correct_code));
                            return;
                        }
                        RegisterInfo registerInfo = RegisterInfo.getInstance();
                        registerInfo.setPhoneNum(phone);
                        registerInfo.setPassword(password);
                        registerInfo.setSaleManPhone(inviterPhone);
                        registerInfo.setSmsCheckCode(verifyCode);
                        // Fields are locked only after RegisterInfo holds the verified values.
                        view.renderUnableEdit();
                        goToShopInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Hides the loading indicator shown at the start of checkAndGoNext.
                        view.hideLoading();
                    }
                }));
    }

    private void goToShopInfo() {
        // Hosts that implement the view's InteractionListener open the shop info page themselves;
        // otherwise a single-fragment activity hosts ShopInfoFragment. Both paths use the same
        // request code.
        if (interaction instanceof PhoneVerifyView.InteractionListener) {
            ((PhoneVerifyView.InteractionListener) interaction).goToShopInfoActivityForResult(REQUEST_CODE_SHOP_INFO);
        } else {
            interaction.startNearActivityForResult(CommonSingleActivity.getCallingIntent(context,
                    context.getString(R.string.title_add_you_shop_info), ShopInfoFragment.class.getName()),
                    REQUEST_CODE_SHOP_INFO);
        }
    }

    /**
     * 退出注册前确认
     */
    public void showExitDialog() {
        interaction.showNormalDialog(context.getString(R.string.register_exit_tip),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        interaction.finishActivity();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
