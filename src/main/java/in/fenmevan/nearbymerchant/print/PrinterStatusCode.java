/*
 * Integer printer status codes, plus a helper that turns a code into a user tip made of the
 * printer label followed by a specific message.
 */
package in.fenmevan.nearbymerchant.print;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrinterStatusCode {

    public static final int NORMAL = 0;
    public static final int CONNECTING = 1;
    public static final int DISCONNECTED = 2;
    public static final int PAPER_OUT = 3;
    public static final int CONNECTED = 4;
    public static final int CONNECT_LOST = 5;
    public static final int TIME_OUT = 6;
    public static final int UNKNOWN = -1;

    /**
     * Source-only marker with no members. It documents which ints belong here but does not
     * restrict callers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrinterStatusCodeTemplate {
    }

    public static String transferErrorCode2Tip(Context context, @PrinterStatusCodeTemplate int errorCode) {
        String errorTipStr = "";
        String printer = context.getString(R.string.printer);
        // Only PAPER_OUT and UNKNOWN get their own text. Every other value falls to the offline
        // message, including NORMAL, CONNECTED and codes not defined here, so a TIME_OUT code
        // yields the printer label plus the offline text.
        switch (errorCode) {
            case PAPER_OUT:
                errorTipStr = printer + context.getString(R.string.printer_no_paper);
                break;
            case UNKNOWN:
                errorTipStr = printer + context.getString(R.string.printer_err);
                break;
            case DISCONNECTED:
            default:
                errorTipStr = printer + context.getString(R.string.printer_off_line);
                break;
        }
        return errorTipStr;
    }

}
