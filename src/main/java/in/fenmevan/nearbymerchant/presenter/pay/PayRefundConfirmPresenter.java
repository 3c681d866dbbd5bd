/*
 * Drives the refund password confirmation screen. It reads the trade from the screen's arguments
 * and checks the operator's password through the user repository. It then either launches a
 * card-swipe cancel activity or sends a refund request through the pay repository. Both requests
 * go through the injected ExecutorTransformer and report to the view through loading indicators,
 * toasts and errors. A successful refund result is handed to the OnRefundPasswordConfirmListener,
 * so setView, setInteractionListener and init must be called before nextConfirm. Whether a
 * management password exists is read once, at construction, and it selects both the rendered
 * layout and the validation type.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.ValidateUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.exception.PasswordErrorException;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.pay.RefundResultModel;
import in.fenmevan.nearbymerchant.model.pay.RefundResultModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.AdminPasswdChangeActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.PayRefundConfirmView;

import javax.inject.Inject;

import rx.Observable;

public class PayRefundConfirmPresenter extends BasePresenter {

    private PayRefundConfirmView view;
    private PayDataRepository payRepository;
    private UserDataRepository userRepository;
    /**
     * Receives the mapped refund result. RefundSubscriber calls it without a null check, so it
     * must be set before a refund can complete.
     */
    private OnRefundPasswordConfirmListener passwordConfirmListener;
    private Context context;

    /**
     * Read once from UserCache in the constructor, so a management password set later in this
     * presenter's life is not seen.
     */
    private final boolean hasManagePassword;
    private UserCache userCache;
    private ExecutorTransformer transformer;
    /**
     * Trade being refunded, taken from the "TradeModel" argument in init. It stays null when init
     * gets no bundle, and the card-swipe and refund paths dereference it without a check.
     */
    private TradeModel trade;

    public interface OnRefundPasswordConfirmListener {
        void onConfirmPassword(RefundResultModel model);
    }

    @Inject
    PayRefundConfirmPresenter(PayDataRepository payDataRepository, UserDataRepository userRepository,
                              ExecutorTransformer transformer, Context context) {
        this.payRepository = payDataRepository;
        this.userRepository = userRepository;
        this.transformer = transformer;
        this.userCache = UserCache.getInstance(context);
        hasManagePassword = userCache.hasSetManagePassword();
        this.context = context;
    }

    public void setView(PayRefundConfirmView view) {
        this.view = view;
    }

    /**
     * Shows the keyboard first, then loads the trade and renders the layout variant that matches
     * whether a management password exists.
     */
    public void init(Bundle data) {
        view.showSoftKeyBoard();
        if (data != null) {
            trade = data.getParcelable("TradeModel");
        }
        view.renderView(hasManagePassword);
    }

    public void setInteractionListener(OnRefundPasswordConfirmListener refundPasswordConfirmListener) {
        this.passwordConfirmListener = refundPasswordConfirmListener;
    }

    /**
     * Picks a recovery route from the cached account. A mobile number that fails ValidateUtil
     * leads to a dialog whose confirm opens the customer contact screen. If a management password
     * is set, the password change activity opens. Otherwise a web page for resetting the password
     * opens.
     */
    public void clickForgetPasswd() {
        view.hideSoftKeyBoard();
        if (!ValidateUtil.isMobileNum(userCache.getMobile())) {
            interaction.showNormalDialog(context.getString(R.string.contact_serice_to_modify),
                    new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                        @Override
                        public void onConfirm() {
                            interaction.startNearActivity(IntentHelper.getContactCustomerIntent(context));
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (hasManagePassword) {
            interaction.startNearActivity(AdminPasswdChangeActivity.getCallingIntent(context));
        } else {
            final String url = "http://web.merchant.example/near-v2/pwd-reset.html";
            interaction.startNearActivity(WebActivity.getIntent(context, url, "", true));
        }
    }

    /**
     * Validates opPass with the user repository before any refund runs. An empty password is
     * rejected locally with a toast, and no request is made.
     */
    public void nextConfirm(final String opPass) {
        if (TextUtils.isEmpty(opPass)) {
            view.showToast(context.getString(R.string.password_error));
        } else {
            // With a management password the check is sent with the "manage" type; otherwise the
            // type is null.
            final String opType = hasManagePassword ? "manage" : null;
            view.hideSoftKeyBoard();
            view.showLoading(context.getString(R.string.canceling_trade));
            addSubscription(userRepository.validatePassword(opPass, opType)
                    .compose(transformer.<Boolean>transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context) {

                        @Override
                        public void onNext(Boolean result) {
                            super.onNext(result);
                            // Loading is hidden before branching because refund() shows its own
                            // loading indicator again.
                            view.hideLoading();
                            if (result) {
                                // Card-swipe trades on the matching device are cancelled through a
                                // separate activity instead of the refund request.
                                if (isA8posTrade()) {
                                    startSwipeCardCancel();
                                } else {
                                    refund();
                                }
                            } else {
                                view.showToast(context.getString(R.string.password_error_retry));
                                AppConfigModelCache appConfigModelCache = new AppConfigModelCache(context);
                                AppConfigModel configModel = appConfigModelCache.get();
                                // The forget-password link is offered only when the config enables
                                // it and the cached operator id is empty. A null config hides the
                                // link.
                                if (configModel != null && configModel.isShowResetPwdInRefund() &&
                                        TextUtils.isEmpty(userCache.getOpId())) {
                                    view.showForgetPassLayout();
                                } else {
                                    view.hideForgetPassLayout();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showToast(e.getMessage());
                            view.hideLoading();
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                        }
                    }));
        }
    }

    /**
     * True only when the pay type id starts with "0000" and DeviceUtil reports the matching
     * device. For example, an id starting with "0000" on any other device returns false and goes
     * to refund().
     */
    private boolean isA8posTrade() {
        return trade.getPayTypeId().startsWith("0000") && DeviceUtil.isA8posDevice();
    }

    private void startSwipeCardCancel() {
        String payTypeId = trade.getPayTypeId();
        String totalFee = trade.getActualMoney();
        String orderId = trade.getOrderId();
        String orderNumber = trade.getClisn();
        String payTime = trade.getTxdtm();
        String title = userCache.getShopName();

        // The helper can return null, and a null intent is reported as a parameter error instead
        // of being started.
        Intent intent = IntentHelper.getInstance().getSwipeCardCancelIntent(context, payTypeId,
                orderNumber, payTime, orderId,
                totalFee, title);
        if (intent == null) {
            view.showError(context.getString(R.string.common_param_error_please_retry));
        } else {
            // Request code 1 is the same value as
            // PayRefundDetailPresenter.REQUEST_CODE_SWIPE_CARD_CANCEL.
            interaction.startNearActivityForResult(intent, 1);
        }
    }

    /**
     * Chooses the refund request from the trade's refund pay type. The literal "800403" selects
     * the dedicated repository call, which takes only the order id and amount. Any other non-empty
     * type goes to the generic refund call together with its name. An empty type stops with a data
     * error before any loading is shown.
     */
    private void refund() {
        String orderId = trade.getOrderId();
        String totalFee = trade.getActualMoney();
        Observable<RefundResultModel> observable;
        if ("800403".equals(trade.getPayTypeRefund())) {
            observable = refundBaiduObservable(orderId, totalFee);
        } else {
            if (TextUtils.isEmpty(trade.getPayTypeRefund())) {
                view.showError(context.getString(R.string.data_error_please_retry));
                return;
            }
            observable = refundPayObservable(orderId, totalFee, trade.getPayTypeRefund(), trade.getPayTypeRefundName());
        }
        view.showLoading(context.getString(R.string.canceling_trade));
        observable.compose(transformer.transformer()).subscribe(new RefundSubscriber(context));
    }

    /**
     * Raw-typed subscriber for the refund request. onNext casts each item to RefundResultModel and
     * forwards it, while onError separates wrong-password failures from other errors.
     */
    class RefundSubscriber extends DefaultSubscriber {
        RefundSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();

            // On a PasswordErrorException, the forget-password link is shown or hidden from the
            // config alone (unlike the validation path, the operator id is not checked), and the
            // entered password is cleared.
            if (e instanceof PasswordErrorException) {
                AppConfigModelCache appConfigModelCache = new AppConfigModelCache(context);
                AppConfigModel configModel = appConfigModelCache.get();
                if (configModel != null && configModel.isShowResetPwdInRefund()) {
                    view.showForgetPassLayout();
                } else {
                    view.hideForgetPassLayout();
                }
                view.clearErrorPassword();

            } else {
                view.showError(e.getMessage());
            }
        }

        public void onRefundConfirmed(RefundResultModel refundResult) {
            super.onNext(refundResult);
            // The listener receives the result before loading is hidden; a listener that was never
            // set throws here.
            passwordConfirmListener.onConfirmPassword(refundResult);
            view.hideLoading();
        }

        @Override
        public void onNext(Object o) {
            onRefundConfirmed((RefundResultModel) o);
        }
    }

    /**
     * Generic refund request. Each entity it emits is mapped with RefundResultModelMapper.transfer
     * using the context.
     */
    private Observable<RefundResultModel> refundPayObservable(String orderId, String totalFee,
                                                              String refundApi, String refundApiName) {
        return payRepository.refundPay(orderId, totalFee, refundApi, refundApiName)
                .map(entity -> RefundResultModelMapper.transfer(entity, context));
    }

    /**
     * Refund request used for the "800403" refund type. It takes only the order id and amount and
     * maps entities the same way.
     */
    private Observable<RefundResultModel> refundBaiduObservable(String orderId, String totalFee) {
        return payRepository.refundBaidu(orderId, totalFee)
                .map(entity -> RefundResultModelMapper.transfer(entity, context));

    }
}
