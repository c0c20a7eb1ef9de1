/*
 * Gson model whose only content is the CourseItem list read from the "courses" key, or null if
 * that key is absent.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import com.jalvelix.android.model.biz.user.CourseItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoursesData {
    @SerializedName("courses") private List<CourseItem> courseList;

    public List<CourseItem> getCourseList() {
        return courseList;
    }
}
