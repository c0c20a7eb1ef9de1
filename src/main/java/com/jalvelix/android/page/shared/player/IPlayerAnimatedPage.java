package com.jalvelix.android.page.shared.player;

/**
 * A page of the audio player pager that animates while audio plays: play starts or resumes the
 * animation, stop holds it where it is, reset puts it back to its start.
 */
public interface IPlayerAnimatedPage {

    void play();

    void stop();

    void reset();

    /**
     * The pager pauses a page when playback pauses or the page is scrolled away.
     */
    default void pause() {
        stop();
    }
}
