/*
 * Implements ExecutorTransformer by returning ReactiveExecutor's io-subscribe, main-thread-observe
 * transformer.
 */
package com.cyrabex.essential.reactive;

import rx.Observable;

/**
 * 在 io 线程执行，在主线程回调
 */
public class AsyncExecutorTransformer implements ExecutorTransformer {

    @Override
    public <T> Observable.Transformer<T, T> transformer() {
        return ReactiveExecutor.asycTransformer();
    }
}
