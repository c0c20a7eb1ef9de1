/*
 * Holds one conference message that Gson reads from the JSON key "liveItem".
 */
package com.jalvelix.android.model.trans.resp.data.speech;

import com.jalvelix.android.model.biz.speech.ConferenceMsg;
import com.google.gson.annotations.SerializedName;

public class ConferenceItemData {
    @SerializedName(value = "liveItem")
    private ConferenceMsg itemMsg;

    public ConferenceMsg getItemMsg() {
        return itemMsg;
    }
}
