package com.jalvelix.android.component.service;

/**
 * {@link MediaPlaybackCallback} in the terms of the speech and question screens: the media is
 * prepared (its duration known), or playback stopped. Progress is not reported to them.
 */
public interface PlaybackCallback extends MediaPlaybackCallback {

    /**
     * The media is prepared; duration in ms.
     */
    void onPrepared(int duration);

    /**
     * Playback stopped (paused, stopped or at its end); completed is not known here and is
     * always false.
     */
    void onPlayStopped(boolean completed);

    /**
     * Part of the media buffered, in percent. Nothing reports it yet.
     */
    default void onBufferingUpdate(int percent) {
    }

    /**
     * A known duration means the media is prepared: calls {@link #onPrepared}.
     */
    @Override
    default void onDurationChanged(int duration) {
        onPrepared(duration);
    }

    @Override
    default void onProgressChanged(int progress) {
    }

    /**
     * Calls {@link #onPlayStopped} when playing stops.
     */
    @Override
    default void onPlayingChanged(boolean isPlaying) {
        if (!isPlaying) {
            onPlayStopped(false);
        }
    }
}
