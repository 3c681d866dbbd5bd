/*
 * Names the five printer plans stored in the settings and maps the current plan to the settings
 * screen that should open. The Bluetooth-only plan and the all-in-one plus Bluetooth plan share
 * one screen. PLAN_NONE and any unknown value fall through to the printer choice screen.
 */
package in.fenmevan.nearbymerchant.push.common;

import android.content.Context;
import android.content.Intent;

import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterEthernetSetActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterSunmiActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

/**
 * 打印方案：0 未设置，1 一体机打印，2 一体机 + 网口打印机，3 蓝牙打印机，4 一体机 + 蓝牙打印机
 */
public class PrinterPlan {

    public static final int PLAN_NONE = 0;
    public static final int PLAN_AIO = 1;
    public static final int PLAN_AIO_ETHERNET = 2;
    public static final int PLAN_BT = 3;
    public static final int PLAN_AIO_BT = 4;

    /**
     * 打印设置的入口：已设置方案时进入对应打印机的设置页，否则进入打印机选择页
     *
     * @param from 入口来源，仅用于统计，可为空串
     */
    public static Intent getPrintPlanIntent(Context context, String from) {
        Intent intent;
        // The plan is read fresh on each call, so a plan change takes effect the next time this
        // entry is opened.
        switch (SettingConfigUtils.getPrinterPlan(context)) {
            case PLAN_AIO:
                intent = PrinterSunmiActivity.getCallingIntent(context);
                break;
            case PLAN_AIO_ETHERNET:
                intent = PrinterEthernetSetActivity.getCallingIntent(context);
                break;
            case PLAN_BT:
            case PLAN_AIO_BT:
                intent = PrinterBluetoothActivity.getCallingIntent(context);
                break;
            default:
                intent = PrinterChooseActivity.getCallingIntent(context);
                break;
        }
        // Every target screen receives the source tag under the same key, from, whichever branch
        // was chosen.
        intent.putExtra("from", from);
        return intent;
    }
}
