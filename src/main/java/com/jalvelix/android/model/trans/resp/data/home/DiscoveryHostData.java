package com.jalvelix.android.model.trans.resp.data.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Tabs of the discovery host page and the index of the tab selected first.
 */
public class DiscoveryHostData {

    @SerializedName("tabs")
    private List<String> tabs;
    @SerializedName("defaultTab")
    private int defaultTab;

    public List<String> getTabs() {
        return tabs;
    }

    public int getDefaultTab() {
        return defaultTab;
    }
}
