/*
 * Forwards stats library logs to Timber, keeping tag and priority.
 */
package in.fenmevan.nearbymerchant.utils;

import com.cyrabex.clientstat.utils.Logger;

import timber.log.Timber;

/**
 * 替换统计库 Logger 的内部输出，统一交给 Timber
 */
public class ClientStatLogImp implements Logger.PrinterLogImp {

    @Override
    public void log(int priority, String tag, String msg) {
        // The %s argument stops percent signs in msg acting as format codes.
        Timber.tag(tag).log(priority, "%s", msg);
    }
}
