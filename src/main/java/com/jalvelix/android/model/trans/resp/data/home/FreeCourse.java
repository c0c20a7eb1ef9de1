/*
 * Adds the recommended page's course list, read from the "freeCourses" key, to the section fields
 * inherited from HomepageSections. The list is null when the key is absent.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.home.HomepageSections;
import com.jalvelix.android.model.biz.user.CourseItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Free (or preferred) courses section of the recommended page.
 */
public class FreeCourse extends HomepageSections {

    @SerializedName("freeCourses")
    private List<CourseItem> freeCourses;

    public List<CourseItem> getFreeCourses() {
        return freeCourses;
    }
}
