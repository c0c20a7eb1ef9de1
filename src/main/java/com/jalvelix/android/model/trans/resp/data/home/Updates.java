package com.jalvelix.android.model.trans.resp.data.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recently updated albums of the discovery page.
 */
public class Updates {

    @SerializedName("content")
    private List<Albums> content;

    public List<Albums> getContent() {
        return content;
    }
}
