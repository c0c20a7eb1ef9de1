/*
 * Gson holder mapping the "registerCount" key to an int, which is 0 when the key is absent.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import com.google.gson.annotations.SerializedName;

/**
 * 报名人数返回数据
 */
public class ParticipantData {

    @SerializedName("registerCount")
    private int participants;

    public int getParticipants() {
        return participants;
    }
}
