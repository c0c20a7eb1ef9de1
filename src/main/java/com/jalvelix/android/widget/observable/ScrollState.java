package com.jalvelix.android.widget.observable;

/**
 * How a touch on an {@link ObservableScrollView} ended: it scrolled the content up or down, or
 * it did not scroll it at all (STOP).
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
