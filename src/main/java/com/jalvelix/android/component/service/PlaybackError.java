/*
 * Holds integer playback error codes as constants; the static block creates the only instance, and
 * the constructor publishes it.
 */
package com.jalvelix.android.component.service;

/**
 * possible media error types
 */
public final class PlaybackError {
    public static final int ERROR_IO = 1;
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_TIME_OUT = -100;

    /**
     * Stays null until the class's static block has run.
     */
    public static PlaybackError INSTANCE = null;

    static {
        new PlaybackError();
    }

    private PlaybackError() {
        INSTANCE = this;
    }
}
