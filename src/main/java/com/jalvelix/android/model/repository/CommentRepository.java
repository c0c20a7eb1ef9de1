package com.jalvelix.android.model.repository;

import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.trans.resp.data.CommentData;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Posting a course comment and the worthy/unworthy rating given with it.
 */
public class CommentRepository {

    private final CourseService courseService;

    @Inject
    public CommentRepository(CourseService courseService) {
        this.courseService = courseService;
    }

    /**
     * Posts the comment; the caller subscribes.
     */
    public Observable<CommentData> submit(CommentEntry entry) {
        return courseService.postComment(entry);
    }

    /**
     * Sends the rating at once; its result is not reported and a failure is ignored.
     */
    public void updatePraise(String courseId, boolean worthy) {
        courseService.setCourseFavorite(courseId, worthy).subscribe(resp -> {
        }, CommentRepository::ignore);
    }

    private static void ignore(Throwable error) {
        // the rating is best-effort
    }
}
