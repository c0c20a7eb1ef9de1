package com.jalvelix.android.model.trans.resp.data.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the discover page: its blocks in display order.
 */
public class DiscoverData {

    @SerializedName("discoverList")
    private List<Discover> discoverList;

    public List<Discover> getDiscoverList() {
        return discoverList;
    }
}
