/*
 * Wraps one CourseInfo.Course, set at construction. There is no setter, so the reference cannot be
 * swapped afterwards.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.model.biz.course.CourseInfo;

/**
 * course event.
 */

public class CourseEvent {

    private CourseInfo.Course course;

    public CourseEvent(CourseInfo.Course course) {
        this.course = course;
    }

    public CourseInfo.Course getCourse() {
        return course;
    }
}
