/*
 * Wraps the object found under the "notice" key, so Gson can decode a response whose notice sits
 * one level down.
 */
package com.jalvelix.android.model.biz.home.recommended;

import com.google.gson.annotations.SerializedName;

public class Notice {

    @SerializedName("notice")
    NoticeBean notice;

    public NoticeBean getNotice() {
        return notice;
    }
}
