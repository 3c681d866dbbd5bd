/*
 * Broadcasts create, modify and delete events for marketing activities to every registered
 * listener, in the order they registered. The list has no locking of its own. A notify call works
 * on a copy, so a listener added during a broadcast is first called on the next one.
 */
package in.fenmevan.nearbymerchant.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销活动（店铺公告、会员通知、特卖等）创建、修改、删除后通知各个界面刷新
 * 全局单例，由 ApplicationModule 提供
 */
public class StateChangeListenerManager {

    private final List<StateChangeListener> listeners = new ArrayList<>();

    public void registerChangeListener(StateChangeListener listener) {
        // Null is ignored. Duplicates are detected with equals, so the same listener is called at
        // most once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterChangeListener(StateChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyActCreated() {
        // 复制一份，回调中注销监听不影响遍历
        for (StateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMarketCreated();
        }
    }

    public void notifyActModified() {
        for (StateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMarketModified();
        }
    }

    public void notifyActDeleted() {
        for (StateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMarketDeleted();
        }
    }

    public interface StateChangeListener {
        void onMarketCreated();

        void onMarketModified();

        void onMarketDeleted();
    }
}
