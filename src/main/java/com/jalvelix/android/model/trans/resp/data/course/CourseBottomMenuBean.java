/*
 * Gson wrapper that unwraps the response's "course" key into a CourseBottomMenu.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import com.google.gson.annotations.SerializedName;

public class CourseBottomMenuBean {
    @SerializedName("course")
    private CourseBottomMenu course;

    public CourseBottomMenu getCourse() {
        return course;
    }

}
