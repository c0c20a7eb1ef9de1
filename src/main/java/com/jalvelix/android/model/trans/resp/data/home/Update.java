/*
 * Gson wrapper whose only field takes the "updates" object from the response.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.google.gson.annotations.SerializedName;

public class Update {

    @SerializedName("updates")
    private Updates updates;

    public Updates getUpdates() {
        return updates;
    }
}
