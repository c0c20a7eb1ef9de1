/*
 * Click handler that fixes a tag string and one course when it is created. On click it forwards
 * both, with the clicked view, to the discover adapter's onCourseClick.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.course.CourseInfo;

final class CourseInfoClickListener implements View.OnClickListener {

    private final DiscoverAdapter adapter;
    private final String tag;
    private final CourseInfo course;

    private CourseInfoClickListener(DiscoverAdapter adapter, String tag, CourseInfo courseInfo) {
        this.adapter = adapter;
        this.tag = tag;
        this.course = courseInfo;
    }

    /**
     * A separate listener is built per call, so the tag and course are bound at creation. They are
     * not looked up when the click happens.
     */
    public static View.OnClickListener create(DiscoverAdapter adapter, String tag, CourseInfo courseInfo) {
        return new CourseInfoClickListener(adapter, tag, courseInfo);
    }

    private static View.OnClickListener newListener(DiscoverAdapter adapter, String tag, CourseInfo courseInfo) {
        return new CourseInfoClickListener(adapter, tag, courseInfo);
    }

    @Override
    public void onClick(View view) {
        adapter.onCourseClick(tag, course, view);
    }
}
