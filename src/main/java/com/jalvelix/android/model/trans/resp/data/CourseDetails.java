package com.jalvelix.android.model.trans.resp.data;

import com.google.gson.annotations.SerializedName;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.course.CourseInfo;

import java.util.List;

/**
 * Answer of the course detail call: the course and a page of its comments.
 */
public class CourseDetails {

    @SerializedName("course")
    private CourseInfo courseInfo;
    @SerializedName("comments")
    private List<CommentEntry> comments;

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public List<CommentEntry> getComments() {
        return comments;
    }
}
