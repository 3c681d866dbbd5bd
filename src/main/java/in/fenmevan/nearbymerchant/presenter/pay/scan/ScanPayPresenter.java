/*
 * Drives the merchant's scan-to-collect flow. The view scans a customer's payment code, scanSuc
 * submits an order for the stored amount, and the response code decides between immediate success,
 * polling, or failure. While an order is in flight the paying flag blocks further scans and keeps
 * the page open. paySuccess and payFailed are the only places that clear the flag, and both hide
 * the loading indicator. Calls must come in the order setView, init, then scan events, since init
 * reads the amount and renders through the view.
 */
package in.fenmevan.nearbymerchant.presenter.pay.scan;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.SwipeOrderEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.pay.ScanView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * 扫码收款：扫顾客的付款码下单；顾客需要输入密码时轮询订单，直到支付成功或失败
 */
public class ScanPayPresenter extends BasePresenter {

    /**
     * Bundle key shared by getArgument and init; the amount travels as a string in cents.
     */
    private static final String ARG_AMOUNT = "arg_amount";
    /**
     * 订单已提交、顾客正在付款（如输入密码）
     */
    private static final String RESPCD_USER_PAYING = "1143";
    /**
     * Handled exactly like the paying code: the order is not final yet and must be polled.
     */
    private static final String RESPCD_WAITING = "1145";
    /**
     * With 3 seconds between 20 queries, the last query fires about 60 seconds after polling
     * starts; if that result is still pending, it is reported through payFailed.
     */
    private static final int QUERY_INTERVAL_SECONDS = 3;
    private static final int QUERY_TIMES = 20;

    private Context context;
    private PayDataRepository payDataRepository;
    private ExecutorTransformer executorTransformer;
    private ScanView view;
    private String amount;
    /**
     * Set before the create request and cleared only when a final outcome is shown, so one scan
     * produces at most one order.
     */
    private boolean paying;

    @Inject
    ScanPayPresenter(Context context, PayDataRepository payDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.payDataRepository = payDataRepository;
        this.executorTransformer = executorTransformer;
    }

    /**
     * @param amt 收款金额，单位分
     */
    public static Bundle getArgument(String amt) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_AMOUNT, amt);
        return bundle;
    }

    public void setView(ScanView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        amount = args.getString(ARG_AMOUNT);
        // Resetting the flag here lets a reused presenter accept scans again.
        paying = false;
        view.initRender(MoneyUtil.convertFromUnitPrice(amount, context),
                context.getString(R.string.app_scan_code_tip));
        view.initAnimation();
    }

    /**
     * 扫到了顾客的付款码
     */
    public void scanSuc(String authCode) {
        // Drops scan callbacks that arrive while an order is outstanding, and drops empty codes.
        if (paying || TextUtils.isEmpty(authCode)) {
            return;
        }
        paying = true;
        view.showLoading(context.getString(R.string.placeholder_gathering));
        // Example: a respcd equal to the success code goes straight to the result page; 1143 or
        // 1145 starts polling with the returned syssn; any other code shows respondError, or
        // respmsg when respondError is empty.
        addSubscription(payDataRepository.createScanPayOrder(amount, authCode)
                .compose(executorTransformer.<SwipeOrderEntity>transformer())
                .subscribe(new DefaultSubscriber<SwipeOrderEntity>(context) {
                    @Override
                    public void onNext(SwipeOrderEntity order) {
                        super.onNext(order);
                        if (ConstValue.RESPOND_CODE.RESPCD_SUCCESS.equals(order.getRespcd())) {
                            paySuccess(order.getSyssn(), order.getTxamt(), order.getSysdtm());
                        } else if (RESPCD_USER_PAYING.equals(order.getRespcd()) || RESPCD_WAITING.equals(order.getRespcd())) {
                            queryUntilFinished(order.getSyssn());
                        } else {
                            payFailed(TextUtils.isEmpty(order.getRespondError()) ? order.getRespmsg() : order.getRespondError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        payFailed(e.getMessage());
                    }
                }));
    }

    private void queryUntilFinished(String orderId) {
        // concatMap runs queries one after another so responses never overlap. takeUntil passes
        // the first non-pending result and then completes. last delivers only the final result, so
        // the view sees a single outcome per order. An error from any query ends polling and goes
        // to payFailed.
        addSubscription(Observable.interval(QUERY_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .take(QUERY_TIMES)
                .concatMap(tick -> payDataRepository.queryOrder(orderId))
                .takeUntil(result -> !RESPCD_USER_PAYING.equals(result.getRespondCode())
                        && !RESPCD_WAITING.equals(result.getRespondCode()))
                .last()
                .compose(executorTransformer.<OrderQueryEntity>transformer())
                .subscribe(new DefaultSubscriber<OrderQueryEntity>(context) {
                    @Override
                    public void onNext(OrderQueryEntity result) {
                        super.onNext(result);
                        // Success is judged by respondCode here, while the create response is
                        // judged by respcd.
                        if (ConstValue.RESPOND_CODE.RESPCD_SUCCESS.equals(result.getRespondCode())) {
                            paySuccess(result.getSyssn(), result.getTxamt(), result.getSysdtm());
                        } else {
                            payFailed(TextUtils.isEmpty(result.getRespondError()) ? result.getRespondMsg()
                                    : result.getRespondError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        payFailed(e.getMessage());
                    }
                }));
    }

    private void paySuccess(String orderId, String txamt, String time) {
        paying = false;
        view.hideLoading();
        // txamt fills both the original and the actual money, and the one timestamp fills both the
        // order time and txdtm.
        TradeModel tradeModel = new TradeModel();
        tradeModel.setOrderId(orderId);
        tradeModel.setOriginMoney(txamt);
        tradeModel.setActualMoney(txamt);
        tradeModel.setOrderTime(time);
        tradeModel.setTxdtm(time);
        view.goToPayResultActivity(true, tradeModel);
    }

    private void payFailed(String msg) {
        paying = false;
        view.hideLoading();
        // Falls back to a generic failure string when the server or the exception supplied no
        // message.
        view.showError(TextUtils.isEmpty(msg) ? context.getString(R.string.perform_operation_fail) : msg);
    }

    /**
     * 付款进行中不能返回
     *
     * @return 是否已处理
     */
    public boolean backPressed() {
        // Always returns true, so the host's default back handling never runs; while paying, only
        // a toast is shown and the page stays open.
        if (paying) {
            view.showToast(context.getString(R.string.placeholder_gathering));
        } else {
            view.closePage();
        }
        return true;
    }

    /**
     * 改为让顾客扫商户的收款码
     */
    public void changeToQrcodePay() {
        // Hands the same cents amount to the alternate flow so it collects the same sum.
        view.changeQrcodePay(amount);
    }
}
