package com.jalvelix.android.model.trans.resp.data.home;

import com.google.gson.annotations.SerializedName;

/**
 * Rank entrance of the bottom bar: its text, whether it is shown and the route it opens.
 */
public class RankBot {

    @SerializedName("text")
    private String text;
    @SerializedName("display")
    private boolean display;
    @SerializedName("action")
    private String action;

    public String getText() {
        return text;
    }

    public boolean isDisplay() {
        return display;
    }

    public String getAction() {
        return action;
    }
}
