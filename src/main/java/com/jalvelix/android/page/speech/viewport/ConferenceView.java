package com.jalvelix.android.page.speech.viewport;

import android.support.annotation.NonNull;

import com.jalvelix.android.model.biz.speech.RadioMsg;
import com.jalvelix.android.model.biz.speech.SpeechLive;

import java.util.List;

/**
 * The conference (radio) page as ConferencePresenter drives it. The presenter's calls lead to
 * the page's own methods through the defaults below.
 */
public interface ConferenceView {

    void showLiveInfo(@NonNull SpeechLive item);

    void onMessagesLoaded(List<RadioMsg> data);

    void postCollectEvent(boolean created, boolean collected);

    void onLiked(@NonNull String id);

    void onBufferingUpdate(float percentage, int time);

    void setDuration(int duration);

    void updateProgress(int progress, @NonNull String current, @NonNull String total, boolean seekEnabled);

    void setPlaying(boolean playing);

    void scrollToPosition(int newPosition, boolean fromUser);

    default void showLive(SpeechLive speech) {
        showLiveInfo(speech);
    }

    default void showMsgList(List<RadioMsg> msgList) {
        onMessagesLoaded(msgList);
    }

    /**
     * @param created   true when the state comes with the loaded speech, false after a user's
     *                  collect or uncollect
     * @param collected whether the speech is collected now
     */
    default void setCollectState(boolean created, boolean collected) {
        postCollectEvent(created, collected);
    }

    default void showLiked(String id) {
        onLiked(id);
    }

    default void setProgressMax(int max) {
        setDuration(max);
    }

    default void setBuffer(float percent, int bufferedMs) {
        onBufferingUpdate(percent, bufferedMs);
    }

    default void setProgress(int progress, String current, String total, boolean seekEnabled) {
        updateProgress(progress, current, total, seekEnabled);
    }

    default void setCurrentItem(int position, boolean fromUser) {
        scrollToPosition(position, fromUser);
    }
}
