/*
 * Saves each SpeechPrefs value emitted by an RxJava stream as the last played item for the speech
 * id and topic captured at creation.
 */
package com.jalvelix.android.page.speech.presenter;

import io.reactivex.functions.Consumer;

import com.jalvelix.android.prefs.SpeechPrefs;

final class ResultConsumer implements Consumer<SpeechPrefs> {

    private final String speechId;
    private final String topic;

    public static Consumer<SpeechPrefs> create(String speechId, String topic) {
        return new ResultConsumer(speechId, topic);
    }

    private ResultConsumer(String speechId, String topic) {
        this.speechId = speechId;
        this.topic = topic;
    }

    @Override
    public void accept(SpeechPrefs item) throws Exception {
        // This calls a static method, so the consumer holds no presenter instance and can outlive
        // one.
        RoundTablePresenter.saveLastPlayed(speechId, topic, item);
    }

}
