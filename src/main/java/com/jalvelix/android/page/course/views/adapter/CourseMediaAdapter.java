package com.jalvelix.android.page.course.views.adapter;

import android.content.Context;

/**
 * The sub-course list of a course's media view (CourseMediaView). courseType is
 * SubCourseAdapter.TYPE_AUDIO or TYPE_VIDEO; rows, clicks and the PlayListener come from
 * SubCourseAdapter.
 */
public class CourseMediaAdapter extends SubCourseAdapter implements MediaViewAdapter {

    public CourseMediaAdapter(Context context, int courseType) {
        super(context, courseType);
    }
}
