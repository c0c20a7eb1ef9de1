/*
 * Wraps a nullable Utterance that Gson reads from the JSON key "live". The same key yields a
 * SpeechLive in SpeechLiveData.
 */
package com.jalvelix.android.model.trans.resp.data.speech;

import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class UtteranceData {
    @Nullable
    @SerializedName("live")
    private Utterance speech;

    @Nullable
    public final Utterance getSpeech() {
        return this.speech;
    }

    public final void setSpeech(@Nullable Utterance utterance) {
        this.speech = utterance;
    }
}
