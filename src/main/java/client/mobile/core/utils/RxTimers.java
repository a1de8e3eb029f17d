/*
 * Builds RxJava timers that pass through SchedulerUtils.applySchedulers: a countdown of remaining
 * ticks and a single delayed emission.
 */
package client.mobile.core.utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RxTimers {

    /**
     * interval emits 0, 1, 2 and so on, and map turns each into time minus the tick. take(time +
     * 1) stops after zero, so time = 3 emits 3, 2, 1, 0, with the first value after one interval.
     */
    public static Observable<Long> countdown(long interval, final long time, TimeUnit timeUnit){
        return Observable.interval(interval, timeUnit)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong.intValue();
                    }
                })
                .take(time + 1)
                .compose(SchedulerUtils.applySchedulers());
    }

    /**
     * Emits 0 once, after time milliseconds.
     */
    public static Observable<Long> delay(long time){
        return Observable.timer(time,TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.applySchedulers());
    }



}
