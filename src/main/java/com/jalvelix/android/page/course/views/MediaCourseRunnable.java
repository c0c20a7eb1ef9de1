/*
 * Captures a CourseMediaView and one CourseInfo.Course at creation, and when run hands that course
 * to dispatchCourseSelected on the view.
 */
package com.jalvelix.android.page.course.views;

import com.jalvelix.android.model.biz.course.CourseInfo;

final class MediaCourseRunnable implements Runnable {

    private final CourseMediaView view;

    private final CourseInfo.Course course;

    private MediaCourseRunnable(CourseMediaView view, CourseInfo.Course course) {
        this.view = view;
        this.course = course;
    }

    /**
     * This is the only entry point because the constructor is private; each call yields a new
     * instance.
     */
    public static Runnable create(CourseMediaView view, CourseInfo.Course course) {
        return new MediaCourseRunnable(view, course);
    }

    @Override
    public void run() {
        view.dispatchCourseSelected(course);
    }
}
