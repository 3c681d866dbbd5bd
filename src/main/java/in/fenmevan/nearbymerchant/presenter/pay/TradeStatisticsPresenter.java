/*
 * Drives a trade statistics screen and prints its summary. init sets the app bar title and starts
 * loadTradeStat, which stores the filter condition, picks a range query or a month query, maps the
 * result to a TradeFilterResultModel off the caller's thread through executorTransformer, and
 * reports it to the view. condition and result are shared with goToTradeList and printDirect, so a
 * print expects a load to have succeeded first. setView must be called before any method that
 * touches the view.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.pay.TradeStatisticsView;

import javax.inject.Inject;

import rx.Subscription;
import timber.log.Timber;

public class TradeStatisticsPresenter extends BasePresenter {

    private final Context context;
    private final ExecutorTransformer executorTransformer;
    private final PayDataRepository payDataRepository;
    private final TradeFilterResultModelMapper resultModelMapper;
    /**
     * Set only through setView. Every screen-facing call below dereferences it without a null
     * check.
     */
    private TradeStatisticsView view;

    /**
     * Obtained lazily on the first printDirect and kept for later prints and printer releases.
     */
    private PrinterManager printerManager;
    /**
     * Written at the start of every loadTradeStat, before the request completes, so it tracks the
     * latest requested filter even if that request fails.
     */
    private TradeFilterCondition condition;
    /**
     * Written only in the success path, and read by printReceipt for the totals.
     */
    private TradeFilterResultModel result;

    @Inject
    public TradeStatisticsPresenter(final Context context,
                              final ExecutorTransformer executorTransformer,
                              final PayDataRepository payDataRepository,
                              final TradeFilterResultModelMapper resultModelMapper) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.payDataRepository = payDataRepository;
        this.resultModelMapper = resultModelMapper;
    }

    public void setView(final TradeStatisticsView view) {
        this.view = view;
    }

    /**
     * Reloads with the stored condition, for example on a retry. It is a no-op until a condition
     * has been loaded once.
     */
    public void init() {
        if (null == condition) return;

        view.setAppBarTitle(buildAppBarTitle(condition));
        loadTradeStat(condition);
    }

    /**
     * Unlike the no-arg init, this one has no null guard, so a null condition fails in
     * buildAppBarTitle.
     */
    public void init(final TradeFilterCondition condition) {
        view.setAppBarTitle(buildAppBarTitle(condition));
        loadTradeStat(condition);
    }

    public void goToTradeList() {
        view.navigationTradeList(condition);
    }

    /**
     * Loading is shown first and hidden in onFinally of each subscriber, so it covers both success
     * and error.
     */
    private void loadTradeStat(final TradeFilterCondition filterCondition) {
        view.showLoading();
        this.condition = filterCondition;
        Subscription subscription;
        String tradeTypeCode = filterCondition.getTradeType().getTradeTypeCode();
        // A time type of 0 queries by start and end time. Any other value falls to the month
        // query, so an unexpected code is treated as a month.
        switch (filterCondition.getTimeType()) {
            case 0:
                // The repository entity is mapped to the screen model before executorTransformer
                // is applied.
                subscription = payDataRepository.getTradeStat(
                        filterCondition.getStartTime(), filterCondition.getEndTime(),
                        tradeTypeCode,
                        filterCondition.getOpUid(), filterCondition.getShopId())
                        .map(entity -> resultModelMapper.transfer(context, entity))
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<TradeFilterResultModel>(context) {
                            @Override
                            public void onNext(TradeFilterResultModel o) {
                                // Goes through showResult, which calls super.onNext itself, so the
                                // base handling still runs.
                                showResult(o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base error handling runs first, then the message is shown as
                                // a toast and the error page replaces the content.
                                super.onError(e);
                                view.showToast(e.getMessage());
                                view.setErrorPageVisible(true);
                            }

                            // Stores the model for printing and renders it with the same filter
                            // that produced it, not with whatever condition is current later.
                            public void showResult(TradeFilterResultModel o) {
                                super.onNext(o);
                                result = o;
                                view.setErrorPageVisible(false);
                                view.renderView(filterCondition, o);
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                            }
                        });
                break;
            default:
                // The callbacks are identical to the range branch. Only the repository call
                // differs, taking the month time instead of start and end.
                subscription = payDataRepository.getTradeStat(
                        filterCondition.getMonthTime(),
                        tradeTypeCode,
                        filterCondition.getOpUid(), filterCondition.getShopId())
                        .map(entity -> resultModelMapper.transfer(context, entity))
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<TradeFilterResultModel>(context) {
                            @Override
                            public void onNext(TradeFilterResultModel o) {
                                showResult(o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.showToast(e.getMessage());
                                view.setErrorPageVisible(true);
                            }

                            public void showResult(TradeFilterResultModel o) {
                                super.onNext(o);
                                result = o;
                                view.setErrorPageVisible(false);
                                view.renderView(filterCondition, o);
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                            }
                        });
                break;
        }

        // The subscription from either branch is handed to BasePresenter through addSubscription.
        addSubscription(subscription);
    }

    /**
     * A shop id that is null or empty gives the all-shops text. A shop without an operator gives
     * the shop name, and a shop with an operator gives the operator name.
     */
    private String buildAppBarTitle(TradeFilterCondition condition) {
        String storeTitle;
        String opUid = condition.getOpUid();
        String shopId = condition.getShopId();
        if (TextUtils.isEmpty(shopId)) {
            storeTitle = context.getString(R.string.common_all_shop);
        } else {
            if (TextUtils.isEmpty(opUid)) {
                storeTitle = condition.getShopName();
            } else {
                storeTitle = condition.getOpName();
            }
        }
        return storeTitle;
    }



    /**
     * Each call creates a new AIO printer and connects it. Printing starts only from the connect
     * callback.
     */
    public void printDirect() {
        if (printerManager == null) {
            printerManager = PrinterManager.getInstance();
        }

        final Printer printer = printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
        final Printer.ConnectCallBack printCon = new Printer.ConnectCallBack() {

            @Override
            public void onConnectSuc(PrinterConnection conn) {
                printReceipt(printer, conn);
            }

            // A failed connection does nothing, so no toast or release follows.
            @Override
            public void onConnectFail() {

            }

        };
        printer.connect(printCon);
    }

    /**
     * The header is a logo (unless CommonUtils.isBggroup), a blank string, and the page title at
     * size 36. The details follow at size 25 with left alignment.
     */
    private void printReceipt(Printer printer, PrinterConnection conn) {
        if (null != conn) {
            conn.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
            //非BG版本才打印logo
            if (!CommonUtils.isBggroup(context)) {
                conn.printImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.print_near_logo));
            }
            conn.printString("");
            conn.setFontSize(36);
            conn.printString(context.getString(R.string.pipeline_trade_stat_page_nav_title));
            //打印头部结束,准备打印详情
            conn.feedLine(1);
            conn.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
            conn.setFontSize(25);

            // Only a null shop id prints the all text. An empty id prints getShopName, which
            // differs from buildAppBarTitle's empty check.
            String shopName = condition.getShopId() == null ? context.getString(R.string.all) :
                    condition.getShopName();
            conn.printString(context.getString(R.string.common_store_with_colon)
                    + shopName);
            String opName = condition.getOpUid() == null ? context.getString(R.string.all) :
                    condition.getOpName();
            conn.printString(context.getString(R.string.common_operate_account_with_colon)
                    + opName);

            //时间超过15个字符时换行打印
            String uiTime = condition.getUiTime();
            // For example, a 21-character time range prints the label on one line and the range on
            // the next. A null time goes to the single-line branch.
            boolean isNeedFeedLine = uiTime != null && uiTime.length() > 15;

            if (isNeedFeedLine) {
                conn.printString(context.getString(R.string.common_time_with_colon));
                conn.printString(uiTime);
            } else {
                conn.printString(context.getString(R.string.common_time_with_colon) + condition.getUiTime());
            }

            conn.printString(context.getString(R.string.pipeline_filter_page_choose_paytype_tip_with_colon) + condition.getTradeType().getTradeTypeName());

            conn.printDashLine();
            conn.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
            // Both amounts go through MoneyUtil.convertFromUnitPrice. getTotalAmt fills the
            // order-money line and getOrderAmt fills the deal-money line.
            conn.printString(context.getString(R.string.trade_order_money_with_payment_unit) + " : "
                    + MoneyUtil.convertFromUnitPrice(result.getTotalAmt(), context));
            conn.printString(context.getString(R.string.trade_deal_money_with_payment_unit) + " : "
                    + MoneyUtil.convertFromUnitPrice(result.getOrderAmt(), context));
            conn.printString(context.getString(R.string.common_trade_suc_count_with_colon)
                    + String.valueOf(result.getTotalNum()));
            conn.printDashLine();
            // The footer is the current device time in yyyy-MM-dd HH:mm:ss format, not the time
            // range of the statistics.
            conn.printString(DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss"));
            conn.feedLine(5);
            // The printer is released in both callbacks. On failure the error text is appended to
            // the printer-failed message.
            conn.startPrint(new Printer.PrintCallBack() {
                @Override
                public void onPrintSuc() {
                    Timber.d("print success...");
                    printerManager.releasePrinter(printer);
                }

                @Override
                public void onPrintFail(String errMsg) {
                    view.showToast(context.getString(R.string.printer_failed) + errMsg);
                    printerManager.releasePrinter(printer);
                }
            });
        }
    }
}
