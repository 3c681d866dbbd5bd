package com.cyrabex.essential.reactive;

import rx.Observable;

/**
 * 决定 Observable 在哪个线程执行、在哪个线程回调
 */
public interface ExecutorTransformer {

    <T> Observable.Transformer<T, T> transformer();
}
