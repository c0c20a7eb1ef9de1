/*
 * Gson target holding six integer counts read from the "read", "listen", "comment", "learn",
 * "share" and "ask" keys. With no setters, the values come only from parsing, and a key missing
 * from the JSON leaves its field at 0.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import com.google.gson.annotations.SerializedName;

public class SubTask {

    @SerializedName("read")
    private int read;

    @SerializedName("listen")
    private int listen;

    @SerializedName("comment")
    private int comment;

    @SerializedName("learn")
    private int learn;

    @SerializedName("share")
    private int share;

    @SerializedName("ask")
    private int ask;

    public int getRead() {
        return read;
    }

    public int getListen() {
        return listen;
    }

    public int getComment() {
        return comment;
    }

    public int getLearn() {
        return learn;
    }

    public int getShare() {
        return share;
    }

    public int getAsk() {
        return ask;
    }
}
