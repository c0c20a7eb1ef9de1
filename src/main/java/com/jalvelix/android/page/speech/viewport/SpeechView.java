/*
 * Declares how a speech screen receives a SpeechLive with its conference messages and shows or
 * hides a loading state, on top of RefreshView.
 */
package com.jalvelix.android.page.speech.viewport;

import com.jalvelix.android.model.biz.speech.ConferenceMsg;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.page.RefreshView;

import java.util.List;

public interface SpeechView extends RefreshView {
    void bindSpeech(SpeechLive speech, List<ConferenceMsg> messages);
    void setLoadingState(boolean show);
}
