package com.cyrabex.essential.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：跟随页面的生命周期，页面销毁时取消所有还在进行的订阅
 */
public class NearPresenterIml {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * 页面创建时调用，子类按需覆盖
     */
    public void create() {
    }

    /**
     * 页面 onResume 时调用，子类按需覆盖
     */
    public void resume() {
    }

    /**
     * 页面 onPause 时调用，子类按需覆盖
     */
    public void pause() {
    }

    /**
     * 页面销毁时调用：取消所有订阅
     */
    public void destroy() {
        // clear() unsubscribes everything but keeps the composite usable; unsubscribe() would
        // cancel anything added later.
        subscriptions.clear();
    }

    /**
     * 加入的订阅在 destroy 时取消
     */
    protected void addSubscription(Subscription subscription) {
        // Null subscriptions are ignored.
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * 错误页被点击
     *
     * @return 是否已处理；返回 false 时由页面自己处理
     */
    public boolean clickErrorView() {
        return false;
    }
}
