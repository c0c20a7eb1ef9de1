/*
 * Adds the discovery page's audio list, read from the "sermons" key as SermonInfo items, to the
 * HomepageSections fields. The list is null when the key is absent.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.home.HomepageSections;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Audio section of the discovery page.
 */
public class Sermon extends HomepageSections {

    @SerializedName("sermons")
    private List<SermonInfo> sermons;

    public List<SermonInfo> getSermons() {
        return sermons;
    }
}
