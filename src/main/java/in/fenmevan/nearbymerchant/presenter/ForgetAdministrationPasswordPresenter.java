/*
 * Resets the administration password using an SMS verification code, on top of
 * AbstractAdministrationPasswordPresenter, which supplies mView, mContext, the repository and the
 * executor. clickGetVerifyCode starts a 60-second resend countdown and requests a code.
 * SmsCodeSubscriber cancels that countdown if sending fails. changePassword checks its inputs in
 * order and submits the new password together with the code, passing the outcome to the base
 * class's request hooks. destroy cancels the timer.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.utils.ValidateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.ForgetAdministrationPasswordView;

import javax.inject.Inject;

import rx.Subscription;

public class ForgetAdministrationPasswordPresenter extends AbstractAdministrationPasswordPresenter<ForgetAdministrationPasswordView> {

    private CountDownTimer countDownTimer;

    @Inject
    ForgetAdministrationPasswordPresenter(Context context, UserDataRepository userDataRepository,
                                          ExecutorTransformer executorTransformer) {
        super(context, userDataRepository, executorTransformer);
    }

    /**
     * Checks run in order and stop at the first failure: the phone format, then a non-empty code,
     * then the two passwords. Only after all pass is loading shown and the request sent.
     */
    public void changePassword(String phone, String verifyCode, String newPassword, String newPassword2) {
        if (!ValidateUtil.isMobileNum(phone)) {
            mView.showToast(mContext.getString(R.string.hint_please_enter_correct_phone_num));
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            mView.showToast(mContext.getString(R.string.presenter_please_input_correct_code));
            return;
        }
        if (!super.validateTwoPassword(newPassword, newPassword2) || !validateTwoPassword(newPassword, newPassword2)) {
            return;
        }
        mView.showLoading(mContext.getString(R.string.setting_manage_password));
        Subscription subscription = userDataRepository.setManagePassword(newPassword, verifyCode)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(mContext) {
                    @Override
                    public void onNext(Object o) {
                        handleSetResult((Boolean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        requestError(e.getMessage());
                    }

                    public void handleSetResult(Boolean result) {
                        super.onNext(result);
                        // A false result goes to requestError with a null message. A thrown error
                        // passes its message instead.
                        if (result) {
                            requestSuccess();
                        } else {
                            requestError(null);
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        requesetFinally();
                    }
                });
        addSubscription(subscription);
    }

    public void clickGetVerifyCode(String phone) {
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        // The countdown starts before the request, so the button is disabled at once.
        // SmsCodeSubscriber re-enables it if sending fails.
        if (ValidateUtil.isMobileNum(phone)) {
            startCountDown();
            requestSmsCode(phone);
        } else {
            mView.showToast(mContext.getString(R.string.hint_please_enter_correct_phone_num));
        }
    }

    private void requestSmsCode(String phone) {
        // The group id is read from the manifest meta-data entry named BGGROUP_ID and sent with
        // the "reset_pwd" purpose.
        String bggroupId = ApkUtil.getMetaValue(mContext, "BGGROUP_ID");
        Subscription subscription = userDataRepository.sendSmsCode(phone, "reset_pwd", bggroupId)
                .compose(ReactiveExecutor.<Boolean>asycTransformer())
                .subscribe(new SmsCodeSubscriber(mContext));
        addSubscription(subscription);
    }

    class SmsCodeSubscriber extends DefaultSubscriber {

        @Override
        public void onNext(Object o) {
            handleSmsResult((Boolean) o);
        }

        public SmsCodeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.showToast(e.getMessage());
            resetCountDown();
        }

        /**
         * A true result changes nothing, and the countdown keeps running. Only a false result or
         * an error resets it.
         */
        public void handleSmsResult(Boolean result) {
            super.onNext(result);
            if (!result) {
                mView.showToast(mContext.getString(R.string.presenter_hint_get_sms_code_error));
                resetCountDown();
            }
        }

    }


    /**
     * The timer is created on the first call and reused afterwards. It runs for 60000 ms and ticks
     * every 1000 ms. For example, a tick at 59500 ms shows 59, because the integer division drops
     * the remainder.
     */
    public void startCountDown() {
        mView.onTvCountDownEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String keepTime = millisUntilFinished / 1000 + mContext.getString(R.string.presenter_hint_second_retry);
                    mView.setCountDownText(keepTime);
                }

                @Override
                public void onFinish() {
                    mView.setCountDownText(mContext.getString(R.string.presenter_retry_send_verify_code));
                    mView.onTvCountDownEnabled(true);
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Assumes startCountDown has already created the timer; it is only reached from
     * SmsCodeSubscriber, after clickGetVerifyCode called startCountDown.
     */
    private void resetCountDown() {
        countDownTimer.cancel();
        mView.setCountDownText(mContext.getString(R.string.presenter_retry_send_verify_code));
        mView.onTvCountDownEnabled(true);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The timer may still be null if no code was ever requested. Cancelling it stops ticks
        // from updating the view after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
