package com.jalvelix.android.model.biz.home;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the sections of the discovery/recommended pages: the order in which a section is
 * placed (-1 hides it) and its subtitle.
 */
public class HomepageSections {

    @SerializedName("orderFactor")
    private int orderFactor;
    @SerializedName("subTitle")
    private String subTitle;

    public int getOrderFactor() {
        return orderFactor;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
