/*
 * Builds one trade receipt on a PrinterConnection from a TradeModel. printTradeInfo writes a
 * centered header (an optional logo and the shop name at size 32), then switches to size 25 and
 * left alignment and calls the private helpers in a fixed order, each writing a one- or two-line
 * row. Full lines split the output into an identity block, a money block, and a subsidy and
 * user-pay block. Some helpers change the font size and leave it changed for the next helper, so
 * their order matters. The job ends with a dash line, three fed lines and startPrint with the
 * caller's callback.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class TradePrintHelper {

    /**
     * When conn is null nothing is written and cb is never called, so the caller gets no success
     * or failure signal.
     */
    public static void printTradeInfo(Context context,
                                      PrinterConnection conn,
                                      Printer.PrintCallBack cb,
                                      TradeModel tradeModel) {
        if (null != conn) {
            //打印头部
            conn.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
            //主包才打印logo
            if (ApkUtil.isPackageMain(context)) {
                conn.printImage(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.print_near_logo));
            }

            conn.setFontSize(32);
            // The shop name comes from the cached user data, not from the trade, and is printed at
            // the header's size 32.
            conn.printString(UserCache.getInstance(context).getShopName());
            conn.printString("");

            //打印头部结束,准备打印详情
            conn.printFullLine();
            // This size and alignment are the base state that the detail helpers below inherit;
            // the row helpers do not set them again.
            conn.setFontSize(25);
            conn.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);

            printConfirmCode(context, conn, tradeModel);
            printTradeType(context, conn, tradeModel);
            printTradeTime(context, conn, tradeModel);
            printOrderSn(context, conn, tradeModel);
            printChannelSn(context, conn, tradeModel);

            conn.printFullLine();

            // Consume money and the optional shop coupon share the money block above the
            // merchant's actual takings.
            printConsumeMoney(context, conn, tradeModel);
            printShopCoupon(context, conn, tradeModel);

            // printActualGather leaves the font at size 32. printNearSubsidy sets size 25 only
            // when it prints a row, and printUserPay sets size 32 again either way.
            printActualGather(context, conn, tradeModel);

            conn.printFullLine();
            printNearSubsidy(context, conn, tradeModel);

            printUserPay(context, conn, tradeModel);

            // printUserPay leaves size 32 active, so size 25 and left alignment are restored
            // before the closing dash line.
            conn.setFontSize(25);
            conn.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
            conn.printDashLine();
            conn.feedLine(3);
            conn.startPrint(cb);
        }
    }

    /**
     * The label and the value go on separate lines. An empty or null channel number prints
     * neither.
     */
    private static void printChannelSn(Context context, PrinterConnection conn, TradeModel tradeModel) {
        // 渠道交易号,有值时才打印
        String channelSn = tradeModel.getChannelSn();
        if (!TextUtils.isEmpty(channelSn)) {
            conn.printString(context.getString(R.string.trade_detail_trade_sn));
            conn.printString(channelSn);
        }
    }

    /**
     * Label and value go in two columns, 13 and 17 wide, with align codes 0 and 2. The row is
     * skipped unless both checks below pass.
     */
    private static void printConfirmCode(Context context, PrinterConnection conn, TradeModel tradeModel) {
        String[] values = new String[2];
        int[] aligns = {0, 2};
        int[] widthes = {13, 17};
        String confirmCode = "";
        // A payTypeId such as "000012" is skipped, and so is an empty one. For a payTypeId like
        // "700001" the formatted order id is used, and it still must be non-empty to print.
        if (!TextUtils.isEmpty(tradeModel.getPayTypeId()) && !tradeModel.getPayTypeId().startsWith("0000")) {
            confirmCode = tradeModel.getTradeListFormatOrderId();
        }
        if (!TextUtils.isEmpty(confirmCode)) {
            values[0] = context.getString(R.string.pay_confirm_code);
            values[1] = confirmCode;
            conn.printColumnsText(values, widthes, aligns);
        }
    }

    /**
     * Columns 10 and 20 wide, with align codes 0 and 2. Unlike the other rows, this one always
     * prints.
     */
    private static void printTradeType(Context context, PrinterConnection conn, TradeModel tradeModel) {
        //交易类型支付类型
        String[] values = new String[2];
        int[] aligns = {0, 2};
        int[] widthes = {10, 20};
        values[0] = context.getString(R.string.trade_type);
        values[1] = tradeModel.getPayNamePrint();
        conn.printColumnsText(values, widthes, aligns);
    }

    /**
     * Same layout as the trade type row, but the value column is 19 wide instead of 20. The order
     * time is printed as the model gives it.
     */
    private static void printTradeTime(Context context, PrinterConnection conn, TradeModel tradeModel) {
        //交易时间
        String[] values = new String[2];
        int[] aligns = {0, 2};
        int[] widthes = {10, 19};
        values[0] = context.getString(R.string.trade_time);
        values[1] = tradeModel.getOrderTime();
        conn.printColumnsText(values, widthes, aligns);
    }

    /**
     * Printed on every receipt, with the label and the raw order id on separate lines.
     */
    private static void printOrderSn(Context context, PrinterConnection conn, TradeModel tradeModel) {
        String originOrderId = tradeModel.getOrderId();
        conn.printString(context.getString(R.string.trade_detail_order_sn));
        conn.printString(originOrderId);
    }

    private static void printConsumeMoney(Context context, PrinterConnection conn, TradeModel tradeModel) {
        //消费金额
        String[] values = new String[2];
        int[] aligns = {0, 2};
        int[] widthes = {10, 20};
        values[0] = context.getString(R.string.consume_money);

        String payeeSymbol = context.getString(R.string.money_sign);
        // Falls back to the actual money when MoneyUtil reports the origin money as empty, so this
        // row always has an amount.
        if (!MoneyUtil.isEmpty(tradeModel.getOriginMoney())) {
            values[1] = payeeSymbol + FormatUtil.formatMoneyWithDotNumber(tradeModel.getOriginMoney());
        } else {
            values[1] = payeeSymbol + FormatUtil.formatMoneyWithDotNumber(tradeModel.getActualMoney());
        }
        conn.printColumnsText(values, widthes, aligns);
    }

    private static void printShopCoupon(Context context, PrinterConnection conn, TradeModel tradeModel) {
        //商家优惠
        if (!MoneyUtil.isEmpty(tradeModel.getMerchantCoupon())) {
            String[] values = new String[2];
            int[] aligns = {0, 2};
            int[] widthes = {10, 20};
            values[0] = context.getString(R.string.shop_coupon);
            String payeeSymbol = context.getString(R.string.money_sign);
            values[1] = context.getString(R.string.strigula) + payeeSymbol + tradeModel.getMerchantCoupon();
            conn.printColumnsText(values, widthes, aligns);
        }
    }

    private static void printActualGather(Context context, PrinterConnection conn, TradeModel tradeModel) {
        //商家实收
        String[] values = new String[2];
        int[] aligns = {0, 2};
        int[] widthes = {10, 13};
        // This size-32 setting stays active after this method returns. The value column shrinks to
        // 13 to fit the larger font.
        conn.setFontSize(32);
        conn.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
        values[0] = context.getString(R.string.shop_actual_gather);
        String actualMoney;
        String actualMoneyTemp = tradeModel.getActualMoney();
        String payTypeId = tradeModel.getPayTypeId();
        // For a payTypeId starting with "700003" or "700000" the takings are printed as the
        // formatted "0", whatever getActualMoney holds. A null payTypeId falls through to the real
        // amount.
        if (payTypeId != null && (payTypeId.startsWith("700003") || payTypeId.startsWith("700000"))) {
            actualMoney = "0";
        } else {
            actualMoney = actualMoneyTemp;
        }
        String payeeSymbol = context.getString(R.string.money_sign);
        values[1] = payeeSymbol + FormatUtil.formatMoneyWithDotNumber(actualMoney);
        conn.printColumnsText(values, widthes, aligns);
    }


    private static void printNearSubsidy(Context context, PrinterConnection conn, TradeModel tradeModel) {
        //好近代金券
        if (!MoneyUtil.isEmpty(tradeModel.getNearSubsidy())) {
            String[] values = new String[2];
            conn.setFontSize(25);
            values[0] = context.getString(R.string.pipeline_detail_fenmevan_coupon_notice);
            values[1] = context.getString(R.string.strigula) + context.getString(R.string.money_sign) + tradeModel.getNearSubsidy();
            int[] aligns = {0, 2};
            int[] widthes = {10, 20};
            conn.printColumnsText(values, widthes, aligns);
        }
    }


    private static void printUserPay(Context context, PrinterConnection conn, TradeModel tradeModel) {
        //用户实付
        String[] values = new String[2];
        int[] aligns = {0, 2};
        int[] widthes = {10, 13};
        conn.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
        String payeeSymbol = context.getString(R.string.money_sign);
        conn.setFontSize(32);
        values[0] = context.getString(R.string.user_pay);
        // The amount falls back from the cash fee to the temporary cash fee, then to the actual
        // money. For example, an empty cash fee with a temp fee present prints the temp fee.
        if (!MoneyUtil.isEmpty(tradeModel.getCashFee())) {
            values[1] = payeeSymbol + FormatUtil.formatMoneyWithDotNumber(tradeModel.getCashFee());
        } else if (!MoneyUtil.isEmpty(tradeModel.getTempCashFee())) {
            values[1] = payeeSymbol + FormatUtil.formatMoneyWithDotNumber(tradeModel.getTempCashFee());
        } else {
            values[1] = payeeSymbol + FormatUtil.formatMoneyWithDotNumber(tradeModel.getActualMoney());
        }

        conn.printColumnsText(values, widthes, aligns);
    }


}
