/*
 * Appends log lines to a text file per day in the directory from CachePathUtil. A lazily created
 * single instance holds extra key/value params that are stamped into every line. log assembles a
 * whole line (timestamp, priority letter, tag, extra params, message, optional stack trace) and
 * appends it in one write, opening and closing the file on each call. addExtraParam and log both
 * lock the instance, so params can't change while a line is built and concurrent calls don't
 * interleave within this process.
 */
package in.fenmevan.nearbymerchant.common.log;

import android.content.Context;
import android.util.Log;

import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 正式包的日志库：日志按天写入日志目录下的文件，设置页可将其上传（见 LogUploadManager）
 */
public class CyrabexLogLibrary {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile CyrabexLogLibrary instance;

    /**
     * 附加参数（如 user_id），写在每条日志前
     */
    private final Map<String, String> extraParams = new LinkedHashMap<>();

    private CyrabexLogLibrary() {
    }

    public static CyrabexLogLibrary getInstance() {
        if (instance == null) {
            synchronized (CyrabexLogLibrary.class) {
                if (instance == null) {
                    instance = new CyrabexLogLibrary();
                }
            }
        }
        return instance;
    }

    public synchronized void addExtraParam(String key, String value) {
        extraParams.put(key, value);
    }

    /**
     * A sample line is "yyyy-MM-dd HH:mm:ss.SSS W/Pay [user_id=7]: timeout". If the directory
     * can't be created the call returns silently, and write failures only go to logcat, so callers
     * never see an IOException.
     */
    public synchronized void log(Context context, int priority, String tag, String message, Throwable t) {
        File logDir = new File(CachePathUtil.getLogDir());
        if (!logDir.exists() && !logDir.mkdirs()) {
            return;
        }
        Date now = new Date();
        // The file name uses the device's default time zone at the moment of the call, so a line
        // written just after midnight opens the next day's file. Locale.US keeps the digits ASCII.
        String fileName = "log_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".txt";
        StringBuilder line = new StringBuilder();
        line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now))
                .append(' ').append(priorityName(priority))
                .append('/').append(tag == null ? "" : tag);
        // The LinkedHashMap keeps insertion order, and putting an existing key again replaces its
        // value but keeps its original position.
        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
            line.append(" [").append(entry.getKey()).append('=').append(entry.getValue()).append(']');
        }
        line.append(": ").append(message);
        // The trace is not appended when the message already contains the throwable's class name,
        // for example a message built from the trace itself.
        if (t != null && (message == null || !message.contains(t.getClass().getName()))) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            line.append('\n').append(sw);
        }
        line.append('\n');

        FileWriter writer = null;
        try {
            // The true flag opens the file in append mode, so each call adds to the same day's
            // file.
            writer = new FileWriter(new File(logDir, fileName), true);
            writer.write(line.toString());
        } catch (IOException e) {
            Log.e("CyrabexLogLibrary", "write log fail", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Unknown priorities print as their number, so 9 becomes "9".
     */
    private static String priorityName(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return String.valueOf(priority);
        }
    }
}
