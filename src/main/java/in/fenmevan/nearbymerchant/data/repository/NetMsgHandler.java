/*
 * Turns a missing or failed server response into an onError call on an RxJava Subscriber, raising
 * NearLoginException for login failures and NearNetWorkException otherwise. One overload handles
 * the general ResponseDataWrapper and the other the payment BasePayEntity, and both read fallback
 * messages through the stored Context. A successful response triggers no call at all, so the
 * caller must emit its own onNext or onCompleted in that case.
 */
package in.fenmevan.nearbymerchant.data.repository;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;

import in.fenmevan.nearbymerchant.data.entity.pay.BasePayEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.exception.NearLoginException;
import in.fenmevan.nearmerchant.data.R;

import rx.Subscriber;

/**
 * Unchecked warnings are suppressed because both methods take a raw Subscriber and call onError on
 * it.
 */
@SuppressWarnings("unchecked")
public class NetMsgHandler {


    private Context context;

    private NetMsgHandler(Context context) {
        this.context = context;
    }

    /**
     * Builds a new handler on every call; nothing is cached, and the Context passed here is the
     * one used for message lookups.
     */
    public static NetMsgHandler getHandler(Context context) {
        return new NetMsgHandler(context);
    }

    public void handleError(Subscriber subscriber, ResponseDataWrapper wrapper) {
        if (wrapper == null) {
            subscriber.onError(new NearNetWorkException(context.getString(R.string.data_error_please_retry)));
        } else if (!wrapper.isSuccess()) {

            // A no-login error is reported as NearLoginException so callers can tell a login
            // prompt apart from an ordinary network error. The message checks below are then
            // skipped.
            if (wrapper.isNoLoginError()) {
                subscriber.onError(new NearLoginException(context.getString(R.string.please_login_again)));
                return;
            }

            // respmsg is preferred over resperr; for example, an empty respmsg with resperr
            // "timeout" and respcd "E1" gives NearNetWorkException("timeout", "E1").
            if (!TextUtils.isEmpty(wrapper.respmsg)) {
                subscriber.onError(new NearNetWorkException(wrapper.respmsg, wrapper.respcd));
            } else if (!TextUtils.isEmpty(wrapper.resperr)) {
                subscriber.onError(new NearNetWorkException(wrapper.resperr, wrapper.respcd));
            } else {
                subscriber.onError(new NearNetWorkException(context.getString(R.string.data_error_please_retry)));
            }

        }
    }

    /**
     * A non-null entity must carry a non-null respond code, because equals is called on it
     * directly; "0000" is the only code treated as success.
     */
    public void handleError(Subscriber subscriber, BasePayEntity wrapper) {
        if (wrapper == null) {
            subscriber.onError(new NearNetWorkException(context.getString(R.string.data_error_please_retry)));
        } else if (!wrapper.getRespondCode().equals("0000")) {

            // These three codes are checked before any message and always map to the login error,
            // even when the entity carries its own text.
            if ("2002".equalsIgnoreCase(wrapper.getRespondCode()) | "2100".equalsIgnoreCase(wrapper.getRespondCode()) | "1117".equalsIgnoreCase(wrapper.getRespondCode())) {
                subscriber.onError(new NearLoginException(context.getString(R.string.please_login_again)));
                return;
            }

            // Unlike the wrapper overload, the error text is preferred over the message text here.
            if (!TextUtils.isEmpty(wrapper.getRespondError())) {
                subscriber.onError(new NearNetWorkException(wrapper.getRespondError(), wrapper.getRespondCode()));
            } else if (!TextUtils.isEmpty(wrapper.getRespondMsg())) {
                subscriber.onError(new NearNetWorkException(wrapper.getRespondMsg(), wrapper.getRespondCode()));
            } else {
                subscriber.onError(new NearNetWorkException(context.getString(R.string.data_error_please_retry)));
            }

        }
    }


}
