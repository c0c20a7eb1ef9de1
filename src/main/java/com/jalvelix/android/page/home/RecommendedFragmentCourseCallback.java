/*
 * Adapts a RecommendedFragment to OnContentExposureListener: onExposure casts the reported object
 * to CourseItem and passes it to trackCourseClick.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.utils.crash.OnContentExposureListener;

final class RecommendedFragmentCourseCallback implements OnContentExposureListener {
    private final RecommendedFragment fragment;

    private RecommendedFragmentCourseCallback(RecommendedFragment recommendedFragment) {
        this.fragment = recommendedFragment;
    }

    public static OnContentExposureListener create(RecommendedFragment recommendedFragment) {
        return new RecommendedFragmentCourseCallback(recommendedFragment);
    }

    private static OnContentExposureListener newInstance(RecommendedFragment recommendedFragment) {
        return new RecommendedFragmentCourseCallback(recommendedFragment);
    }

    @Override
    public void onExposure(Object course) {
        // The cast throws ClassCastException if anything other than a CourseItem is reported; a
        // null argument passes the cast and reaches trackCourseClick as null.
        this.fragment.trackCourseClick((CourseItem) course);
    }
}
