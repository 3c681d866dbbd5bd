/*
 * Base callbacks for HErrorHandler, one per Retrofit failure kind, each returning false until a
 * subclass overrides the ones it needs.
 */
package com.cyrabex.essential.network;

public class NetErrorListener {

    public boolean onHttpError(Throwable cause) {
        return false;
    }

    public boolean onNetworkError(Throwable cause) {
        return false;
    }

    public boolean onDataConversionError(Throwable cause) {
        return false;
    }

    public boolean onUnknowError(Throwable cause) {
        return false;
    }
}
