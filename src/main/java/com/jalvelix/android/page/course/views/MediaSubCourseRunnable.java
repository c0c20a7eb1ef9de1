/*
 * Captures a CourseMediaView and one SubCourse at creation, and when run hands that sub-course to
 * dispatchSubCourseSelected on the view.
 */
package com.jalvelix.android.page.course.views;

import com.jalvelix.android.model.trans.resp.data.course.SubCourse;

final class MediaSubCourseRunnable implements Runnable {

    private final CourseMediaView view;

    private final SubCourse course;

    private MediaSubCourseRunnable(CourseMediaView view, SubCourse course) {
        this.view = view;
        this.course = course;
    }

    public static Runnable create(CourseMediaView view, SubCourse course) {
        return new MediaSubCourseRunnable(view, course);
    }

    /**
     * Each run repeats the dispatch with the same captured SubCourse.
     */
    @Override
    public void run() {
        view.dispatchSubCourseSelected(course);
    }
}
