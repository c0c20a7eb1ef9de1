package com.jalvelix.android.model.trans.resp.data;

import com.google.gson.annotations.SerializedName;

/**
 * Feedback QR code: image and the text shown under it.
 */
public class QRCode {

    @SerializedName("imgSrc")
    private String imgSrc;
    @SerializedName("text")
    private String text;

    public String getImgSrc() {
        return imgSrc;
    }

    public String getText() {
        return text;
    }
}
