/*
 * Holds the list of live tags that Gson reads from the JSON key "tags".
 */
package com.jalvelix.android.model.trans.resp.data.speech;

import com.jalvelix.android.model.biz.speech.LiveTag;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConferenceItemTagsData {
    @SerializedName(value = "tags")
    private List<LiveTag> tags;

    public List<LiveTag> getTags() {
        return tags;
    }
}
