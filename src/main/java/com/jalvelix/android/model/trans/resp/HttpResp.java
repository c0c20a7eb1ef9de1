package com.jalvelix.android.model.trans.resp;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a backend answer that carries a payload under "data". The code and notice checks
 * come from BasicResp; data is null when the key is absent.
 */
public class HttpResp<T> extends BasicResp<T> {

    @SerializedName("data")
    private T data;

    public HttpResp() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
