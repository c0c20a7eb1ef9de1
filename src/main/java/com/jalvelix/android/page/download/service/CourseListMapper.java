/*
 * RxJava mapping step that binds a CourseInfo when created and, for each list emitted, hands both
 * to the static AppDownloaderManager.buildDownloads, passing its result downstream as an untyped
 * Object.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.model.biz.course.CourseInfo;

import java.util.List;

import io.reactivex.functions.Function;

final class CourseListMapper implements Function<List, Object> {

    private final CourseInfo course;

    private CourseListMapper(CourseInfo course) {
        this.course = course;
    }

    public static Function<List, Object> create(CourseInfo course) {
        return new CourseListMapper(course);
    }

    @Override
    public Object apply(List absSectionItems) throws Exception {
        return AppDownloaderManager.buildDownloads(course, absSectionItems);
    }
}
