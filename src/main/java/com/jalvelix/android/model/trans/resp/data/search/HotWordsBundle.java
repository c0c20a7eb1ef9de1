package com.jalvelix.android.model.trans.resp.data.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search suggestions: the hint shown in the empty search box and the hot keywords.
 */
public class HotWordsBundle {

    @SerializedName("defaultSuggest")
    private String defaultSuggest;
    @SerializedName("hotWords")
    private List<String> hotWords;

    public String getDefaultSuggest() {
        return defaultSuggest;
    }

    public List<String> getHotWords() {
        return hotWords;
    }
}
