/*
 * Abstract base for speech presenters. The speech id, topic, loaded speech and task are kept in
 * the SpeechState lifecycle object, and the presenter ties itself to a Playback service by
 * registering the callback that subclasses supply through getStatService. The service is released
 * when the view detaches. Only the speech id and the speech object are written to and read from
 * the saved-state Bundle.
 */
package com.jalvelix.android.page.speech.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.component.service.MediaPlaybackCallback;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;
import com.jalvelix.android.utils.text.StringUtils;

public abstract class SpeechPresenter<V, S extends SpeechPresenter.SpeechState>
        extends BasePresenter<V, S> {

    private static final String KEY_SPEECH_ID = "stat_speech_id";
    private static final String KEY_SPEECH_DATA = "stat_speech_data";

    /**
     * Set to true by setTask even when the task passed in is null, so it records that a call
     * happened, not that a task exists.
     */
    boolean     taskSet;
    private Playback statService;

    @Override
    public void detachView() {
        super.detachView();
        detachService();
    }

    public void setTask(SevenDaysTaskExtras task) {
        taskSet = true;
        lifecycle.task = task;
    }

    /**
     * A null or empty id is ignored and the previous id is kept.
     */
    public void setSpeechId(String speechId) {
        if (!TextUtils.isEmpty(speechId)) {
            lifecycle.speechId = speechId;
        }
    }

    public void setTopic(String topic) {
        if(!TextUtils.isEmpty(topic)) {
            lifecycle.topic = topic;
        }
    }

    /**
     * A null service is ignored. Switching to a different service first unregisters from the old
     * one, so only one service calls back into this presenter.
     */
    public void attachService(Playback service) {
        if(service != null) {
            if(hasService() && this.statService != service) {
                detachService();
            }
            // Playback is rewound to the start on every attach, including a repeat attach of the
            // service that is already held.
            service.seekTo(0);
            // The check prevents the same callback being registered twice when the same service is
            // attached again.
            if(!service.isCallbackRegistered(getStatService())) {
                service.registerCallback(getStatService());
            }
            this.statService = service;
        }
    }

    public void detachService() {
        if(hasService()) {
            this.statService.unregisterCallback(getStatService());
            this.statService = null;
        }
    }

    @NonNull
    public String getSpeechId() {
        // Returns an empty string when there is no lifecycle yet.
        return null != lifecycle ? StringUtils.toNonNullString(lifecycle.speechId) : "";
    }

    @NonNull
    public String getTopic() {
        // The topic is read from the loaded speech, not from the topic field that setTopic writes,
        // so it stays empty until a speech is present.
        return null != lifecycle && null != lifecycle.speech ? lifecycle.speech.getTopic() : "";
    }

    boolean hasService() {
        return null != statService;
    }

    Playback getService() {
        return statService;
    }

    /** Callback registered on the attached playback service. */
    @NonNull
    public abstract MediaPlaybackCallback getStatService();

    /**
     * The topic and task fields are not saved, so after the state is restored they are null until
     * they are set again.
     */
    static class SpeechState extends BasePresenter.EmptyPresenterLifecycle {

        String          speechId;
        String          topic;
        SpeechLive      speech;
        SevenDaysTaskExtras task;

        @Override
        public void onCreate(Bundle bundle) {
            // This assumes a non-null bundle; a null one throws here.
            speechId = bundle.getString(KEY_SPEECH_ID);
            speech = bundle.getParcelable(KEY_SPEECH_DATA);
        }

        @Override
        public void onSaveState(Bundle outState) {
            outState.putString(KEY_SPEECH_ID, speechId);
            outState.putParcelable(KEY_SPEECH_DATA, speech);
        }
    }
}
