/*
 * Adapts DurationTracker.recordDuration to an RxJava Consumer: each emitted value is cast to Long,
 * and a non-Long value makes the cast throw. The value is then posted to the tracker's handler.
 */
package com.jalvelix.android.utils.statistics;

import io.reactivex.functions.Consumer;

final class ActiveTimeConsumer implements Consumer<Object> {
    private final DurationTracker target;
    private ActiveTimeConsumer(DurationTracker target) {this.target = target;}
    public static Consumer<Object> of(DurationTracker target) {
        return new ActiveTimeConsumer(target);
    }

    @Override
    public void accept(Object interval) throws Exception {
        target.recordDuration((Long) interval);
    }
}
