/*
 * Backs the trade detail screen from which a refund starts. initData renders the trade from the
 * arguments and decides whether the refund button shows. confirm checks a stored refund permission
 * before handing the trade to the hosting activity, and clickMemo and momeChanged pass the memo to
 * the activity and back. print connects to an all-in-one printer from PrinterManager, prints the
 * trade, and releases the printer after either outcome. attach must receive an activity that
 * implements both listener interfaces, and the trade field stays null until initData succeeds.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.aio.AioPrinter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.view.PayRefundDetailView;

import javax.inject.Inject;

public class PayRefundDetailPresenter extends BasePresenter {
    /**
     * Same value as the request code that PayRefundConfirmPresenter passes when starting the
     * card-swipe cancel activity.
     */
    public static final int REQUEST_CODE_SWIPE_CARD_CANCEL = 1;
    private Context context;
    private PayRefundDetailView view;
    private SpManager spManager;

    private OnConfirmRefundListener confirmRefundListener;

    private OnMemoClickListener memoClickListener;

    private TradeModel trade;
    private PrinterManager printerManager;


    public interface OnMemoClickListener {
        void onClick(String orderId, String memo);
    }

    public interface OnConfirmRefundListener {
        void onConfirm(TradeModel tradeModel);
    }

    @Inject
    public PayRefundDetailPresenter(Context context, SpManager spManager) {
        this.context = context;
        this.spManager = spManager;
        printerManager = PrinterManager.getInstance();
    }

    public void setView(PayRefundDetailView view) {
        this.view = view;
    }

    /**
     * Both casts throw ClassCastException if the activity lacks either interface. A null activity
     * leaves both listeners null.
     */
    public void attach(Activity activity) {
        if (activity != null) {
            confirmRefundListener = (OnConfirmRefundListener) activity;
            memoClickListener = (OnMemoClickListener) activity;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * A non-null bundle without a trade shows a toast and finishes the screen. A null bundle does
     * nothing and leaves trade null.
     */
    public void initData(Bundle data) {
        if (data != null) {
            TradeModel mTradeModel = data.getParcelable("TradeModel");
            if (mTradeModel == null) {
                view.showToast(context.getString(R.string.common_param_error_please_retry));
                interaction.finishActivity();
                return;
            }
            trade = mTradeModel;
            view.renderOrderDetail(mTradeModel);
            if (mTradeModel.isSupportRefund()) {
                // Refund is offered only for refundable trades, and a pay type id starting with
                // "0000" also needs the matching device. For example, an id starting with "0000"
                // on another device hides the button, while any other prefix shows it.
                if (DeviceUtil.isA8posDevice() || !trade.getPayTypeId().startsWith("0000")) {
                    view.showRefundButton(true);
                } else {
                    view.showRefundButton(false);
                }
            } else {
                view.showRefundButton(false);
            }
            view.renderDescription(mTradeModel.getDiscountInfo());
        }
    }

    public void clickUser() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_DETAILS_AVATAR");
        interaction.startNearActivity(MemberDetailActivity.getCallingIntent(context, trade.getCustomerId()));
    }

    private boolean hasRefundPermission() {
        // A missing preference defaults to 1, so refund is allowed unless a value other than 1 is
        // stored.
        return spManager.getInt("PERMISSION_REFUND", 1) == 1;
    }

    public void confirm() {
        if (!hasRefundPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
        } else {
            if (trade != null) {
                // The listener comes from attach and is not null-checked.
                confirmRefundListener.onConfirm(trade);
            } else {
                view.showError(context.getString(R.string.order_info_err));
            }
        }
    }

    public void clickMemo() {
        NearStatistic.onSdkEventWithAccountRole(context,
                "ORDERLIST_DETAIL_REMARK");
        if (memoClickListener != null) {
            memoClickListener.onClick(trade.getOrderId(), trade.getMemo());
        }
    }

    /**
     * Updates the held trade so that a later print or memo click uses the new text, then
     * re-renders the memo.
     */
    public void momeChanged(String memo) {
        trade.setMemo(memo);
        view.renderMemo(memo);
    }

    public void print() {
        NearStatistic.onSdkEvent(context, "print_button");
        // The cast assumes createPrinter returns an AioPrinter for PRINTER_TYPE_AIO.
        final AioPrinter printer = (AioPrinter) printerManager.createPrinter(context,
                PrinterCategory.PRINTER_TYPE_AIO);

        printer.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                printTrade(printer, connection, trade);
            }

            @Override
            public void onConnectFail() {
                // Every failed connection is reported with the printer and no-paper messages
                // combined.
                view.showToast(context.getString(R.string.printer)
                        + context.getString(R.string.printer_no_paper));
            }
        });
    }

    private void printTrade(final Printer printer, final PrinterConnection connection, TradeModel tradeModel) {
        // A null connection skips printing.
        if (connection != null) {
            TradePrintHelper.printTradeInfo(context, connection, new Printer.PrintCallBack() {
                @Override
                public void onPrintSuc() {
                    // The printer is released after success and after failure alike.
                    printerManager.releasePrinter(printer);
                }

                @Override
                public void onPrintFail(String message) {
                    printerManager.releasePrinter(printer);
                    view.showToast(context.getString(R.string.printer_failed) + message);
                }
            }, tradeModel);
        }
    }
}
