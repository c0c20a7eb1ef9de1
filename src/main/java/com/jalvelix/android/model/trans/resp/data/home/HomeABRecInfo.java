package com.jalvelix.android.model.trans.resp.data.home;

import com.google.gson.annotations.SerializedName;

/**
 * A/B choice of the home tab: index 0 opens the recommended page, 1 the discovery page.
 */
public class HomeABRecInfo {

    @SerializedName("index")
    private int index;

    public int getIndex() {
        return index;
    }
}
