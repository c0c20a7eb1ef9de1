/*
 * Gson response holder that exposes the raw JSON object sent under the "splash" key through
 * getPattern.
 */
package com.jalvelix.android.model.trans.resp.data.config;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ShareConfWrapper {

    @SerializedName("splash")
    private JsonObject pattern;

    public JsonObject getPattern() {
        return pattern;
    }
}
