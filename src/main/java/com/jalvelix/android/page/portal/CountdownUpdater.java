/*
 * Adapts the countdown stream to the fragment: each emitted seconds value is passed unchanged to
 * SignUpFgm.updateCountdown.
 */
package com.jalvelix.android.page.portal;

import io.reactivex.functions.Consumer;

/**
 * Shows each second left of the verification countdown on SignUpFgm.
 */
final class CountdownUpdater implements Consumer<Integer> {

    /**
     * A new updater is made per fragment, and it holds that fragment strongly for as long as the
     * updater is referenced.
     */
    private final SignUpFgm fragment;

    private CountdownUpdater(SignUpFgm fragment) {
        this.fragment = fragment;
    }

    public static Consumer<Integer> create(SignUpFgm fragment) {
        return new CountdownUpdater(fragment);
    }

    @Override
    public void accept(Integer seconds) throws Exception {
        fragment.updateCountdown(seconds);
    }
}
