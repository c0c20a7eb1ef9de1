package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.home.HomepageSections;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lecture section of the recommended page: the talents' albums.
 */
public class TalentCourse extends HomepageSections {

    @SerializedName("courseItems")
    private List<AlbumsItem> courseItems;

    public List<AlbumsItem> getCourseItems() {
        return courseItems;
    }
}
