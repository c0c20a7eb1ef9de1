/*
 * Pairs a live speech (JSON key "live") with its list of conference messages (JSON key
 * "liveItems"), both read by Gson.
 */
package com.jalvelix.android.model.trans.resp.data.speech;

import com.jalvelix.android.model.biz.speech.ConferenceMsg;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConferenceBundle {
    /**
     * The JSON key "liveItems" fills this field, whose name differs from the key.
     */
    @SerializedName(value = "liveItems")
    private List<ConferenceMsg> liveMsgList;
    @SerializedName(value = "live")
    private SpeechLive liveSpeech;

    public SpeechLive getLiveSpeech() {
        return liveSpeech;
    }

    public List<ConferenceMsg> getLiveMsgList() {
        return liveMsgList;
    }
}
