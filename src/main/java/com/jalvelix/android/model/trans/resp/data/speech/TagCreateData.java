/*
 * Carries the tag identifier string that Gson reads from the JSON key "tagId".
 */
package com.jalvelix.android.model.trans.resp.data.speech;

import com.google.gson.annotations.SerializedName;

public class TagCreateData {
    @SerializedName(value = "tagId")
    private String tagId;

    public String getTagId() {
        return tagId;
    }
}
