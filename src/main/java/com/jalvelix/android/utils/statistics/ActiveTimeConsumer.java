package com.jalvelix.android.utils.statistics;

import d.a.f.g_2;

/**
 * Forwards each emitted value to recordDuration. The value must be a Long, or the cast throws.
 */
final class ActiveTimeConsumer implements g_2<Object> {
    private final DurationTracker target;
    private ActiveTimeConsumer(DurationTracker target) {this.target = target;}
    public static g_2<Object> of(DurationTracker target) {
        return new ActiveTimeConsumer(target);
    }

    @Override
    public void accept(Object o) throws Exception {
        target.recordDuration((Long) o);
    }
}
