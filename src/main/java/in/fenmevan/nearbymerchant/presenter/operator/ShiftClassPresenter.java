/*
 * Drives the shift summary screen. It fixes a start time, asks the pay repository for trade
 * statistics from that start to the current moment for the logged-in account, shows the totals and
 * can print them. init must run after setView; it settles the start time and calls loadStat, and
 * each later change, whether a new start time or an error retry, goes through loadStat again. The
 * printed receipt is built only from the last successful result together with startTime and
 * endTime from that same load.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ChangeAccountFragment;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.operator.ShiftClassView;

import java.util.Calendar;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 交班：当前登录的账号（收银员或主账号）从交班开始到现在的收款统计，可打印交班小票
 */
public class ShiftClassPresenter extends BasePresenter {

    /**
     * 参数：交班开始时间（毫秒），没有时从当天零点算起
     */
    public static final String ARG_START_TIME = "start_time";

    /**
     * Used for the request parameters, the on-screen range and the printed lines, so all three
     * show the same format.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private Context context;
    private PayDataRepository payDataRepository;
    private TradeFilterResultModelMapper resultModelMapper;
    private ExecutorTransformer transformer;
    private UserCache userCache;

    private ShiftClassView view;
    private PrinterManager printerManager;

    /**
     * Epoch milliseconds, never later than the moment it was set, because both init and the time
     * picker reject future values.
     */
    private long startTime;
    /**
     * Reset on every load to the moment the request goes out, so the printed end matches the range
     * that was actually queried.
     */
    private long endTime;
    /**
     * Null while a load is running or after a failed load; printClearingReceipt refuses to print
     * in that state.
     */
    private TradeFilterResultModel result;

    @Inject
    public ShiftClassPresenter(Context context, PayDataRepository payDataRepository,
                               TradeFilterResultModelMapper resultModelMapper,
                               ExecutorTransformer transformer) {
        this.context = context;
        this.payDataRepository = payDataRepository;
        this.resultModelMapper = resultModelMapper;
        this.transformer = transformer;
        this.userCache = UserCache.getInstance(context);
    }

    public void setView(ShiftClassView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        long now = System.currentTimeMillis();
        startTime = bundle != null ? bundle.getLong(ARG_START_TIME, 0) : 0;
        // A zero, negative or future start is replaced as well as a missing one, so the query
        // never starts after it ends.
        if (startTime <= 0 || startTime > now) {
            startTime = DateUtil.longToDayMinLong(now);
        }
        view.setAccount(getAccountName());
        view.setPayTypeName(context.getString(R.string.all));
        // The print button is offered only when PrinterManager reports isAioPrinter, which matches
        // the PRINTER_TYPE_AIO printer used when printing.
        view.setPrintReceiptBtnVisible(PrinterManager.getInstance().isAioPrinter());
        loadStat();
    }

    private String getAccountName() {
        String opName = userCache.getOpName();
        // An empty operator name falls back to the shop name.
        return TextUtils.isEmpty(opName) ? userCache.getShopName() : opName;
    }

    /**
     * 统计的结束时间总是现在
     */
    private void loadStat() {
        // Clearing result first means a print request during this load, or after it fails, is
        // refused instead of printing stale totals.
        result = null;
        endTime = System.currentTimeMillis();
        String start = DateUtil.longToStr(startTime, TIME_PATTERN);
        String end = DateUtil.longToStr(endTime, TIME_PATTERN);
        view.setStartAndEndTime(start, end);
        view.showLoading();
        // An empty operator id is sent as null rather than as an empty string.
        String opUid = userCache.getOpId();
        addSubscription(payDataRepository.getTradeStat(start, end, "",
                TextUtils.isEmpty(opUid) ? null : opUid, null)
                .map(entity -> resultModelMapper.transfer(context, entity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        showResult((TradeFilterResultModel) obj);
                    }

                    public void showResult(TradeFilterResultModel model) {
                        super.onNext(model);
                        result = model;
                        view.setErrorPageVisible(false);
                        // Both amounts pass through MoneyUtil.convertFromUnitPrice, which is the
                        // same conversion the receipt uses, so the screen and the paper agree.
                        view.setStatData(MoneyUtil.convertFromUnitPrice(model.getTotalAmt(), context),
                                MoneyUtil.convertFromUnitPrice(model.getOrderAmt(), context),
                                model.getTotalNum());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // Tapping the error page comes back through clickErrorView, which reloads
                        // with the same start time.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public boolean clickErrorView() {
        // A retry keeps startTime and moves endTime to the new current moment.
        loadStat();
        return true;
    }

    /**
     * 先选日期再选时刻；选定的开始时间晚于现在时不采用
     */
    public void clickChangeStartTime(Activity activity) {
        if (activity == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        DatePickerDialog dateDialog = new DatePickerDialog(activity, (datePicker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            // Starting from startTime and overwriting only the year, month and day keeps the old
            // hour and minute as defaults for the time picker.
            chosen.setTimeInMillis(startTime);
            chosen.set(year, month, day);
            new TimePickerDialog(activity, (timePicker, hour, minute) -> {
                chosen.set(Calendar.HOUR_OF_DAY, hour);
                chosen.set(Calendar.MINUTE, minute);
                // Seconds are zeroed so the chosen start falls on a whole minute.
                chosen.set(Calendar.SECOND, 0);
                // The date picker's max date limits only the day, so a later time today must still
                // be rejected here. For example, choosing 18:00 today at 15:20 shows the error
                // toast and keeps the old start.
                if (chosen.getTimeInMillis() > System.currentTimeMillis()) {
                    view.showToast(context.getString(R.string.data_error_please_retry));
                    return;
                }
                // A valid choice reloads immediately, with the end time set to now.
                startTime = chosen.getTimeInMillis();
                loadStat();
            }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dateDialog.show();
    }

    public void clickChangeAccount() {
        interaction.changeFragment(ChangeAccountFragment.newInstance());
    }

    /**
     * 没有统计结果时不打印
     */
    public void printClearingReceipt() {
        if (result == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }
        // The manager is looked up on the first print and then reused, including by the callbacks
        // that release the printer.
        if (printerManager == null) {
            printerManager = PrinterManager.getInstance();
        }
        // A failed connect releases the printer in onConnectFail; after a connection, printReceipt
        // releases it once printing finishes.
        final Printer printer = printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
        printer.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection conn) {
                printReceipt(printer, conn);
            }

            @Override
            public void onConnectFail() {
                view.showToast(context.getString(R.string.printer_failed));
                printerManager.releasePrinter(printer);
            }
        });
    }

    private void printReceipt(Printer printer, PrinterConnection conn) {
        if (conn == null) {
            return;
        }
        conn.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
        if (!CommonUtils.isBggroup(context)) {
            conn.printImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.print_near_logo));
        }
        conn.printString("");
        // The title is printed centered at size 36, then alignment and size drop to left and 25
        // for the body lines.
        conn.setFontSize(36);
        conn.printString(context.getString(R.string.pipeline_trade_stat_page_nav_title));
        conn.feedLine(1);
        conn.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
        conn.setFontSize(25);
        conn.printString(context.getString(R.string.common_operate_account_with_colon) + getAccountName());
        conn.printString(context.getString(R.string.common_time_with_colon));
        // Start and end each get their own line and use the times of the last load, not the
        // current time.
        conn.printString(DateUtil.longToStr(startTime, TIME_PATTERN));
        conn.printString(DateUtil.longToStr(endTime, TIME_PATTERN));
        conn.printString(context.getString(R.string.pipeline_filter_page_choose_paytype_tip_with_colon)
                + context.getString(R.string.all));
        conn.printDashLine();
        conn.printString(context.getString(R.string.trade_order_money_with_payment_unit) + " : "
                + MoneyUtil.convertFromUnitPrice(result.getTotalAmt(), context));
        conn.printString(context.getString(R.string.trade_deal_money_with_payment_unit) + " : "
                + MoneyUtil.convertFromUnitPrice(result.getOrderAmt(), context));
        conn.printString(context.getString(R.string.common_trade_suc_count_with_colon)
                + String.valueOf(result.getTotalNum()));
        conn.printDashLine();
        // The footer stamps the actual print time, which can be later than endTime.
        conn.printString(DateUtil.getNowDateStr(TIME_PATTERN));
        conn.feedLine(5);
        conn.startPrint(new Printer.PrintCallBack() {
            @Override
            public void onPrintSuc() {
                Timber.d("shift receipt printed");
                // The printer is released in both the success and the failure callback.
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
