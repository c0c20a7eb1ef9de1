/*
 * A stateless shared instance that maps each Long countdown tick to an Integer by calling
 * SignUpFgm.toRemainingSeconds; create returns the same instance every time.
 */
package com.jalvelix.android.page.portal;

import io.reactivex.functions.Function;

/**
 * Turns a countdown tick into the seconds left (SignUpFgm.toRemainingSeconds).
 */
final class RemainingSecondsMapper implements Function<Long, Integer> {

    private static final RemainingSecondsMapper instance = new RemainingSecondsMapper();

    private RemainingSecondsMapper() {
    }

    public static Function<Long, Integer> create() {
        return instance;
    }

    @Override
    public Integer apply(Long interval) throws Exception {
        return SignUpFgm.toRemainingSeconds(interval);
    }
}
