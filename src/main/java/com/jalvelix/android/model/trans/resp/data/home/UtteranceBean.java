/*
 * Adds the discovery page's round-table list to the HomepageSections fields. The JSON key is
 * "lives", not "speech", and its items are Utterance objects.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.biz.home.HomepageSections;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Round-table section of the discovery page.
 */
public class UtteranceBean extends HomepageSections {

    @SerializedName("lives")
    private List<Utterance> lives;

    public List<Utterance> getLives() {
        return lives;
    }
}
