package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;

/**
 * The audio player page. It names the presenter's PlayerView calls in its own terms; the defaults
 * below lead each PlayerView call to the page's method.
 */
public interface IAudioPlayerView extends PlayerView {

    void onAttachPresenter();

    void bindPlayingContentInfo(String name, String detailsAction, SermonInfo playItem);

    void togglePlayBoundaryState(boolean previousEnable, boolean nextEnable);

    void togglePlayControllerState(boolean playing, boolean enableControl, boolean enableSeek);

    void receiveAudioDuration(int duration);

    void updateBufferingProgress(float ratio, int progress);

    void updatePlayingProgress(int progress);

    /**
     * Shows the prompt, if any, and closes the page.
     */
    void invalidate(String prompt);

    @Override
    default void bindSermon(String name, String action, SermonInfo sermon) {
        bindPlayingContentInfo(name, action, sermon);
    }

    @Override
    default void setPlayState(boolean playing, boolean enableControl, boolean enableSeek) {
        togglePlayControllerState(playing, enableControl, enableSeek);
    }

    @Override
    default void setControlFlags(boolean previousEnable, boolean nextEnable) {
        togglePlayBoundaryState(previousEnable, nextEnable);
    }

    @Override
    default void setDuration(int duration) {
        receiveAudioDuration(duration);
    }

    @Override
    default void setBufferedProgress(float ratio, int progress) {
        updateBufferingProgress(ratio, progress);
    }

    @Override
    default void showMessage(String message) {
        invalidate(message == null ? "" : message);
    }
}
