package com.jalvelix.android.component.service;

/**
 * 媒体播放回调: what MediaPlayingService reports about the current item to the registered
 * listener (see Playback.registerCallback). Buffering is reported to MediaBufferingCallback.
 */
public interface MediaPlaybackCallback {

    /**
     * Playback failed; the code tells why.
     */
    void onError(int error);

    /**
     * The duration of the prepared item, in milliseconds.
     */
    void onDurationChanged(int duration);

    /**
     * The position played so far, in milliseconds.
     */
    void onProgressChanged(int progress);

    void onPlayingChanged(boolean isPlaying);

    /**
     * The player moved to another state.
     */
    void onStateChanged(int state);
}
