/*
 * Gson wrapper for a response whose "course" key holds a CourseItem, read through getCourse.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import com.jalvelix.android.model.biz.user.CourseItem;
import com.google.gson.annotations.SerializedName;

/**
 * 对应接口返回数据
 */
public class CourseItemData {
    @SerializedName("course")
    CourseItem courseItem;

    public CourseItem getCourse() {
        return courseItem;
    }
}
