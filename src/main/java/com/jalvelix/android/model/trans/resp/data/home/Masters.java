/*
 * Adds the discovery page's talent list, read from the "masters" key as Lecturer objects, to the
 * HomepageSections fields. The list is null when the key is missing.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.model.biz.home.HomepageSections;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Talents section of the discovery page.
 */
public class Masters extends HomepageSections {

    @SerializedName("masters")
    private List<Lecturer> masters;

    public List<Lecturer> getMasters() {
        return masters;
    }
}
