package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;

/**
 * What AudioPlayingPresenter pushes to the audio player page: the playing sermon, the play and
 * skip controls, duration and progress, and messages about an album that cannot be played.
 */
public interface PlayerView {

    void bindSermon(String name, String action, SermonInfo sermon);

    void setPlayState(boolean playing, boolean enableControl, boolean enableSeek);

    void setControlFlags(boolean previousEnable, boolean nextEnable);

    void setDuration(int duration);

    /**
     * @param ratio    buffered part of the duration, 0..1
     * @param progress buffered position in milliseconds
     */
    void setBufferedProgress(float ratio, int progress);

    /**
     * Not setProgress: an Activity implementing this view inherits the final Activity.setProgress(int).
     */
    void updatePlayingProgress(int progress);

    void showMessage(String message);
}
