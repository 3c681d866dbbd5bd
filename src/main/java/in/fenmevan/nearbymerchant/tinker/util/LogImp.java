/*
 * Sends Tinker's internal log calls to Timber, so patch logs follow the app's Timber setup.
 */
package in.fenmevan.nearbymerchant.tinker.util;

import com.tencent.tinker.lib.util.TinkerLog;

import timber.log.Timber;

/**
 * 替换TinkerLog内部输出
 */
public class LogImp implements TinkerLog.TinkerLogImp {

    @Override
    public void v(String tag, String msg, Object... obj) {
        // The tag is written before the message, and obj is passed through as format arguments, so
        // a message with %s still gets its values filled in.
        Timber.v(tag + ": " + msg, obj);
    }

    @Override
    public void i(String tag, String msg, Object... obj) {
        Timber.v(tag + ": " + msg, obj);
    }

    @Override
    public void w(String tag, String msg, Object... obj) {
        Timber.w(tag + ": " + msg, obj);
    }

    @Override
    public void d(String tag, String msg, Object... obj) {
        Timber.d(tag + ": " + msg, obj);
    }

    @Override
    public void e(String tag, String msg, Object... obj) {
        Timber.e(tag + ": " + msg, obj);
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        // The throwable goes first, so Timber logs its stack trace along with the formatted
        // message.
        Timber.e(tr, tag + ": " + format, obj);
    }
}
