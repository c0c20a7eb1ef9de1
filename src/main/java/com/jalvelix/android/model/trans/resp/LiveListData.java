/*
 * Gson binds a response's "lives" array to this list of Catalog entries, which stays null when the
 * key is absent.
 */
package com.jalvelix.android.model.trans.resp;

import com.jalvelix.android.model.biz.home.recommended.Catalog;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveListData {
    @SerializedName("lives")
    private List<Catalog> liveList;

    public List<Catalog> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<Catalog> liveList) {
        this.liveList = liveList;
    }
}
