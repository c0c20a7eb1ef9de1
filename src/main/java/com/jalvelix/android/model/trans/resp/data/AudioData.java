/*
 * Gson maps a response's "sermons" array into this list of SermonInfo, read through getAudioDatas.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioData {
    @SerializedName("sermons")
    private List<SermonInfo> audioData;

    public List<SermonInfo> getAudioDatas() {
        return audioData;
    }
}
