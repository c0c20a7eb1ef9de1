/*
 * Holds the single CommentEntry that Gson reads from a response's "comment" key.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.google.gson.annotations.SerializedName;

public class CommentData {
    @SerializedName("comment")
    private CommentEntry comment;

    public CommentEntry getComment() {
        return comment;
    }

}
