/*
 * Wraps one nullable speech that Gson reads from the JSON key "live". A setter lets callers
 * replace it.
 */
package com.jalvelix.android.model.trans.resp.data.speech;

import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SpeechLiveData {
    @Nullable
    @SerializedName("live")
    private SpeechLive speech;

    @Nullable
    public final SpeechLive getSpeech() {
        return this.speech;
    }

    public final void setSpeech(@Nullable SpeechLive speechLive) {
        this.speech = speechLive;
    }
}
