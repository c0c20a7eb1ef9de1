/*
 * Base for responses whose JSON carries errcode and errmsg, mapped by Gson names; subclasses add
 * their own fields.
 */
package com.jalvelix.android.model.trans.resp.wxapi;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public abstract class WXResp {

    @SerializedName("errcode")
    protected String errCode;
    @SerializedName("errmsg")
    protected String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * An error is any non-empty code other than "0", so a null or "" code gives false and "5"
     * gives true.
     */
    public boolean hasErr() {
        return !TextUtils.isEmpty(errCode) && !TextUtils.equals(String.valueOf(0), errCode);
    }

}
