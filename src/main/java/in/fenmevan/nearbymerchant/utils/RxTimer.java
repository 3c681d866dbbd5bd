/*
 * Builds a countdown stream that emits once per second and is delivered on the main thread.
 */
package in.fenmevan.nearbymerchant.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 基于 Rx 的计时器
 */
public class RxTimer {

    /**
     * 倒计时：立即发出 time，之后每秒发出剩余秒数，到 0 后结束；在主线程回调
     */
    public static Observable<Integer> countDown(int time) {
        // Time 3 emits 3, 2, 1, 0 and then completes; a negative time is clamped to 0 and emits
        // just 0.
        final int countTime = time < 0 ? 0 : time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(increaseTime -> countTime - increaseTime.intValue())
                .take(countTime + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
