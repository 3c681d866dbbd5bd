/*
 * Base class for built-in printers. It keeps the application context instead of the caller's
 * context.
 */
package in.fenmevan.nearbymerchant.print.aio;

import android.content.Context;

import in.fenmevan.nearbymerchant.print.Printer;

/**
 * 一体机自带的打印机
 */
public abstract class AioPrinter implements Printer {

    protected Context context;

    protected AioPrinter(Context context) {
        this.context = context.getApplicationContext();
    }
}
