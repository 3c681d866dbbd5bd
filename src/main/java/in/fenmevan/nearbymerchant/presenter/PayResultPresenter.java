/*
 * Shows the outcome of a payment from the bundle passed to init. For a successful payment it can
 * start automatic printing, and it loads customer details when the payment qualifies. It also
 * closes pay-style timing statistics. init must run after setView and after field injection,
 * because it uses view and both mappers. Printing works through the ConnectCallBack methods: a
 * printer is created and connected, onConnectSuc prints tradeModel and releases the printer, and
 * destroy releases any printer still held. handleBack saves paySuccess under isPaySuccess before
 * finishing.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.PayCustomerInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.exceptions.trade.CustomerInfoCanNotZeroException;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.pay.PayCustomerModel;
import in.fenmevan.nearbymerchant.model.pay.PayCustomerModelMapper;
import in.fenmevan.nearbymerchant.model.pay.PayResultModel;
import in.fenmevan.nearbymerchant.model.pay.PayResultModelMapper;
import in.fenmevan.nearbymerchant.presenter.pay.TradePrintHelper;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.PayResultView;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class PayResultPresenter extends BasePresenter implements Printer.ConnectCallBack
{
    private PayResultView view;
    private PayDataRepository payDataRepository;
    /**
     * These two mappers are set by field injection after construction, so they are still null
     * inside the constructor.
     */
    @Inject PayResultModelMapper resultModelMapper;
    @Inject PayCustomerModelMapper customerModelMapper;
    /**
     * This class's own Interaction field, set through setInteractionListener. handleBack and
     * clickGoToTradeList need it to be set.
     */
    private Interaction interaction;
    private boolean paySuccess;
    private Context context;
    private TradeModel tradeModel;
    private PrinterManager printerManager;

    @Inject
    PayResultPresenter(Context context, PayDataRepository payDataRepository) {
        this.context = context;
        this.payDataRepository = payDataRepository;
        // Taken from the shared PrinterManager instance. destroy() releases the printer and clears
        // this reference.
        printerManager = PrinterManager.getInstance();
    }

    public void setView(PayResultView view) {
        this.view = view;
    }

    public void setInteractionListener(Interaction interaction) {
        this.interaction = interaction;
    }

    public void handleBack() {
        SpManager.getInstance(context).save("isPaySuccess", paySuccess);
        interaction.finishActivity();
    }

    public void init(Bundle bundle) {

        // A null bundle does nothing, so the view stays unrendered.
        if (bundle != null) {
            // A missing pay_result key reads as false, which sends the screen down the failure
            // path.
            paySuccess = bundle.getBoolean("pay_result");
            tradeModel = bundle.getParcelable("trade_model");

            // Without a trade model nothing can be rendered, so only a toast is shown and the
            // statistics below are skipped.
            if (tradeModel == null) {
                view.showToast(context.getString(R.string.data_error_please_retry));
                return;
            }

            PayResultModel resultModel = resultModelMapper.transfer(tradeModel, paySuccess);
            Timber.v(resultModel.toString());
            String shopName = UserCache.getInstance(context).getShopName();
            view.renderHeaderTitle(shopName);

            if (paySuccess) {
                view.renderPaySuccess(resultModel);

                // 自动打印开关判断
                if (resultModel.isSupportPrint() && resultModel.isAutoPrintOpen()) {
                    NearStatistic.onSdkEvent(context, "auto_print");
                    printer = printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
                    printer.connect(this);
                }

                String customerId = resultModel.getCustomerId();
                String openId = tradeModel.getOpenId();

                // Customer info is loaded only when a customer id or an open id is present and the
                // pay type id starts with "8002". For example, "80021" with only an open id
                // qualifies, while "7001" hides the section.
                if ((!TextUtils.isEmpty(customerId) || !TextUtils.isEmpty(openId))
                        && tradeModel.getPayTypeId().startsWith("8002")) {
                    loadPayCustomerInfo(tradeModel.getPayTypeId(), customerId, openId);
                } else {
                    view.hideCustomerInfoLayout();
                }
            } else {
                view.hideCustomerInfoLayout();
                view.renderPayFail(resultModel.getOriginPayMoney(), tradeModel.getTradeStatusInfo());
            }

            // Pay styles 1 and 2 end their matching timed statistics events. Style 0 and any other
            // value record nothing.
            if(tradeModel.getPayStyle()!= 0){
                switch (tradeModel.getPayStyle()){
                    case 1:
                        NearStatistic.onEventEnd(context, "STATS_PAY_BY_QR");
                        NearStatistic.onSdkEventEnd(context, "stats_pay_by_qr");
                        break;
                    case 2:
                        NearStatistic.onEventEnd(context, "STATS_PAY_SCAN_ORDER_PAY");
                        NearStatistic.onEventEnd(context, "STATS_PAY_BY_SCAN");
                        NearStatistic.onSdkEventEnd(context, "stats_pay_by_scan");
                        break;
                }
            }
        }
    }

    private void loadPayCustomerInfo(String payTypeId, String customerId, String openId) {

        // An empty customer model is rendered at once, before the request completes.
        view.renderCustomerView(customerModelMapper.empty());

        addSubscription(createCustomerInfoObservable(payTypeId, customerId, openId)
                .map(new Func1<PayCustomerInfoEntity, PayCustomerModel>() {
                    @Override
                    public PayCustomerModel call(PayCustomerInfoEntity customerInfoEntity) {
                        return customerModelMapper.transfer(customerInfoEntity);
                    }
                })
                .compose(ReactiveExecutor.<PayCustomerModel>asycTransformer())
                .subscribe(new CustomerSubscriber(context)));
    }

    private Observable<PayCustomerInfoEntity> createCustomerInfoObservable(String payTypeId, String customerId, String openId) {
        // The customer id wins when both ids are present. The open id lookup is used only when the
        // customer id is empty.
        return !TextUtils.isEmpty(customerId) ? payDataRepository.getPayCustomerInfo(payTypeId, customerId)
                : payDataRepository.getPayCustomerInfoByOpenId(payTypeId, openId);
    }

    /**
     * Renders the mapped customer model. On error it hides the section for
     * CustomerInfoCanNotZeroException and renders the mapper's error model for anything else.
     */
    class CustomerSubscriber extends DefaultSubscriber {
        CustomerSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleCustomerModel((PayCustomerModel)o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e("get customer info error: %s.", e.getMessage());
            if (e instanceof CustomerInfoCanNotZeroException) {
                view.hideCustomerInfoLayout();
            } else {
                PayCustomerModel customerModel = customerModelMapper.error();
                view.renderCustomerView(customerModel);
            }
        }

        public void handleCustomerModel(PayCustomerModel customerModel) {
            super.onNext(customerModel);
            view.renderCustomerView(customerModel);
        }
    }

    @Override
    public void onConnectSuc(final PrinterConnection connection) {
        // A null connection skips printing, and the printer then stays held until it is replaced
        // or destroy runs.
        if (connection != null) {
            TradePrintHelper.printTradeInfo(context, connection,
                    new Printer.PrintCallBack() {
                        @Override
                        public void onPrintSuc() {
                            // The printer is released after both success and failure, so no
                            // connection is kept between prints. The null check covers callbacks
                            // that arrive after destroy.
                            if (printerManager != null) {
                                printerManager.releasePrinter(printer);
                            }
                        }

                        @Override
                        public void onPrintFail(String errMsg) {
                            if (printerManager != null) {
                                printerManager.releasePrinter(printer);
                            }
                            if (view != null) {
                                view.showToast(context.getString(R.string.printer_failed) + errMsg);
                            }
                        }
                    }, tradeModel);
        }
    }

    @Override
    public void onConnectFail() {
        view.showToast(context.getString(R.string.printer) + context.getString(R.string.printer_no_paper));
    }

    /**
     * Holds the printer between creation and release. It is replaced by each clickPrint or
     * auto-print.
     */
    private Printer printer;
    @Override
    public void destroy() {
        super.destroy();
        // The printer is released before printerManager is nulled, because the print callbacks
        // check printerManager before releasing.
        if (printerManager != null) {
            printerManager.releasePrinter(printer);
            printerManager = null;
        }
        printer = null;
    }

    /** -----------------------事件------------------------------------ */
    public void clickPrint() {
        NearStatistic.onSdkEvent(context, "print_button");
        // Each tap creates and connects a new printer and replaces the field. The result comes
        // back through onConnectSuc or onConnectFail.
        printer = printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
        printer.connect(this);
    }

    public void clickGoToTradeList() {
        // Opens the trade list and closes this screen.
        interaction.startNearActivity(TradeListActivity.getIntent(context));
        interaction.finishActivity();
    }
}
