package com.jalvelix.android.model.trans.resp.data.task.newbie;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to redeeming the newbie reward: a prompt to show and the route to open.
 */
public class RedeemData {

    @SerializedName("promptInfo")
    private String promptInfo;
    @SerializedName("action")
    private String action;

    public String getPromptInfo() {
        return promptInfo;
    }

    public String getAction() {
        return action;
    }
}
