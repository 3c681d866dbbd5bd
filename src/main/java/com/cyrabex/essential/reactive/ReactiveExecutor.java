/*
 * Provides a Transformer, applied with Observable.compose, that subscribes upstream work on
 * RxJava's io scheduler and delivers results on the Android main thread; each call creates a new
 * instance.
 */
package com.cyrabex.essential.reactive;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReactiveExecutor {

    /**
     * subscribeOn io 线程，observeOn 主线程
     */
    public static <T> Observable.Transformer<T, T> asycTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
