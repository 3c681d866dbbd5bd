/*
 * Turns each Retrofit failure into a RequestException whose message is a localized string chosen
 * by the failure's kind. The failure is logged through NearLogger first. An optional
 * NetErrorListener is then notified through the callback that matches that kind. Every path ends
 * by returning a RequestException that carries the chosen message.
 */
package com.cyrabex.essential.network;

import android.content.Context;

import com.cyrabex.essential.R;
import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.exception.RequestException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class HErrorHandler implements ErrorHandler {

    private Context context;
    private NetErrorListener listener;

    public HErrorHandler(Context context) {
        this.context = context;
    }

    /**
     * Only one listener is held, so adding another replaces the previous one.
     */
    public void addNetErrorListener(NetErrorListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the stored listener whatever argument is passed.
     */
    public void removeNetErrorListener(NetErrorListener listener) {
        this.listener = null;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        NearLogger.log(cause);

        // This fallback message stays in place for any kind not matched below.
        String msg = context.getString(R.string.data_error_please_retry);
        switch (cause.getKind()) {
            case HTTP:
                msg = context.getString(R.string.has_alittle_problem);
                // The listener is called only when one is set. A false answer returns here, and a
                // true answer falls through to the shared return with the same message.
                if (listener != null && !listener.onHttpError(cause)) {
                    return new RequestException(msg);
                }
                break;
            case NETWORK:
                msg = context.getString(R.string.network_err_please_check);
                if (listener != null && !listener.onNetworkError(cause)) {
                    return new RequestException(msg);
                }
                break;
            case CONVERSION:
                msg = context.getString(R.string.data_parse_err);
                if (listener != null && !listener.onDataConversionError(cause)) {
                    return new RequestException(msg);
                }
                break;
            case UNEXPECTED:
                // UNEXPECTED reuses the network message rather than the fallback.
                msg = context.getString(R.string.network_err_please_check);
                if (listener != null && !listener.onUnknowError(cause)) {
                    return new RequestException(msg);
                }
                break;
            default:
                break;
        }
        return new RequestException(msg);
    }
}
