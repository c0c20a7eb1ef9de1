/*
 * Adds the discovery page's subject list, read from the "subjects" key as Subjects items, to the
 * fields inherited from HomepageSections.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.home.HomepageSections;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Subjects section of the discovery page.
 */
public class SubjectsBean extends HomepageSections {

    @SerializedName("subjects")
    private List<Subjects> subjects;

    public List<Subjects> getSubjects() {
        return subjects;
    }
}
