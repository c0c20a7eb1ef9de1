/*
 * Forwards a tap on an audio message's view to the owning QuestionMessageAdapter. It passes along
 * the list position and message captured when the listener was created, so each bound row gets its
 * own listener instance.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.LiveMsg;

final class AudioClickListener implements View.OnClickListener {

    static View.OnClickListener create(QuestionMessageAdapter questionAdapter, int position, LiveMsg message) {
        return new AudioClickListener(questionAdapter, position, message);
    }

    private final LiveMsg message;
    private final int position;
    private final QuestionMessageAdapter questionAdapter;

    private AudioClickListener(QuestionMessageAdapter questionAdapter, int position, LiveMsg message) {
        this.questionAdapter = questionAdapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        questionAdapter.notifyAudioPlay(position, message, v);
    }
}
