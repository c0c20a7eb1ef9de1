package com.jalvelix.android.model.trans.resp.data.home;

import com.google.gson.annotations.SerializedName;

/**
 * A headline article shown in a web view: title, page url and a script run after loading.
 */
public class TopLineWebData {

    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("fixScript")
    private String fixScript;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFixScript() {
        return fixScript;
    }
}
