package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseContent;

import java.util.List;

/**
 * The sub-course scene player (CourseScheduleActivity) as CourseSchedulePresenter drives it.
 */
public interface CourseScheduleView {

    /**
     * The units (sub-courses) of the course, in order.
     */
    void onSubCoursesLoaded(List<SubCourse> subCourses);

    /**
     * The steps (contents) of the current unit.
     */
    void onLessonsLoaded(List<SubCourseContent> contents);

    /**
     * After a step was reported finished: the route and content type of the step that follows it.
     */
    void onActionReady(String action, String type);

    /**
     * A step was reported started; the page tells the app that the course is being learned.
     */
    void postLearnEvent();
}
