package com.jalvelix.android.model.trans.resp.data.user;

import com.jalvelix.android.model.biz.course.ReadCourse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the courses on the user's shelf.
 */
public class ShelvedCourses {

    @SerializedName("courses")
    private List<ReadCourse> courses;

    public List<ReadCourse> getCourses() {
        return courses;
    }
}
