/*
 * Wraps a list of CourseUpdate items; the list is stored by reference, so later changes made by
 * the sender show through getCourseUpdates().
 */
package com.jalvelix.android.event;

import com.jalvelix.android.model.trans.resp.data.course.CourseUpdate;

import java.util.List;

/**
 * EventTag: 课程更新
 */
public class CourseUpdateEvent {

    private List<CourseUpdate> courseUpdates;

    public CourseUpdateEvent(List<CourseUpdate> courseUpdates) {
        this.courseUpdates = courseUpdates;
    }

    public List<CourseUpdate> getCourseUpdates() {
        return courseUpdates;
    }

}
