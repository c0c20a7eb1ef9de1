package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.home.view2.HomeBaseView;

/**
 * Marks the course page view type. The course callbacks do nothing unless an implementer overrides
 * them; only the course DetailsActivity does.
 */
public interface CoursePageView extends HomeBaseView {

    default void showCourse(CourseInfo course) {
    }

    /**
     * A non-negative code is the number of participants after a successful registration; -1 is a
     * failure, with the server's message.
     */
    default void onPurchaseResult(int errorCode, String msg) {
    }

    default void onFavorChanged() {
    }
}
