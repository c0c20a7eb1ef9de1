/*
 * Wraps the single Letter that Gson reads from the "msg" key.
 */
package com.jalvelix.android.model.trans.resp.data.letter;

import com.google.gson.annotations.SerializedName;

public class LetterSendData {

    @SerializedName("msg")
    Letter letter;

    public Letter getLetter() {
        return letter;
    }
}
