/*
 * Main-thread Handler that keeps only a weak reference to its target and passes each message on
 * together with that target. Once the target has been garbage-collected, messages are silently
 * dropped.
 */
package in.fenmevan.nearbymerchant.push.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有处理对象的 Handler，避免 Handler 延长其生命周期
 */
public abstract class BaseHandler<T> extends Handler {

    private final WeakReference<T> reference;

    public BaseHandler(T reference) {
        super(Looper.getMainLooper());
        this.reference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        T ref = reference.get();
        if (ref != null) {
            onHandleMessage(msg, ref);
        }
    }

    public abstract void onHandleMessage(Message msg, T reference);
}
