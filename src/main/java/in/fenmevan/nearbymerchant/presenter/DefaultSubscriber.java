/*
 * Base RxJava subscriber whose terminal events both end in a single onFinally hook. Completion
 * calls onFinally directly. An error first goes through handleError, which may start re-login for
 * NearLoginException, reports NullPointerException to NearFabric, logs every error through
 * NearLogger, and then calls onFinally. Subclasses override onNext and onFinally. Subclasses that
 * override onError call super first, so logging and onFinally run before their own handling.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.reactive.NearSubscriber;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.exception.NearFabric;
import in.fenmevan.nearbymerchant.data.exception.NearLoginException;
import in.fenmevan.nearbymerchant.utils.CommonUtils;

public class DefaultSubscriber<T> extends NearSubscriber<T> {

    private Context context;

    public DefaultSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {
        onFinally();
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    /**
     * Prepends one marker frame that carries the current time and customMsg, where null becomes
     * "", then handles the error as usual. For example, a three-frame trace becomes four frames,
     * with the marker at index 0 and the original frames shifted down by one.
     */
    protected void onCustomError(Throwable e, String customMsg) {
        customMsg = customMsg == null ? "" : customMsg;
        StackTraceElement[] l = e.getStackTrace();
        StackTraceElement[] ll = new StackTraceElement[1 + l.length];
        ll[0] = new StackTraceElement("time= " + DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss"), customMsg, "NearCustom", 0);
        for (int i = 0; i < ll.length - 1; i++) {
            ll[i + 1] = l[i];
        }
        e.setStackTrace(ll);
        handleError(e);

    }

    private void handleError(Throwable e) {
        if (e instanceof NearLoginException) {
            CommonUtils.reLogin(context, true);
        }
        if (e instanceof NullPointerException) {
            NearFabric.logException(e);
        }
        NearLogger.log(e);
        onFinally();
    }


    @Override
    public void onNext(T t) {

    }

    protected void onFinally() {

    }
}
