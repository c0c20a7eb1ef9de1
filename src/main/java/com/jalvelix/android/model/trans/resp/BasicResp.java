package com.jalvelix.android.model.trans.resp;

import com.google.gson.annotations.SerializedName;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;

/**
 * Envelope of every backend answer: a code (0 means success), the error message shown when the
 * code is not 0, and an optional notice that RespSubscriber and BaseRespHandler open as a popup.
 * Calls that return no payload are typed as this class; HttpResp adds the "data" payload. The type
 * parameter names the payload type of the call.
 */
public class BasicResp<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("errMsg")
    private String errMsg;
    @SerializedName("notice")
    private NoticeBean noticeModel;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Null when the answer carries no notice.
     */
    public NoticeBean getNoticeModel() {
        return noticeModel;
    }
}
