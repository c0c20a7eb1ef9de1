package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.utils.crash.ContentExposureListener;

/**
 * Exposure listener that treats every exposed object as a CourseItem. Any other type throws
 * ClassCastException, while null passes the cast through to trackCourseClick.
 */
final class RecommendedFragmentCourseCallback implements ContentExposureListener {
    private final RecommendedFragment fragment;

    private RecommendedFragmentCourseCallback(RecommendedFragment recommendedFragment) {
        this.fragment = recommendedFragment;
    }

    public static ContentExposureListener create(RecommendedFragment recommendedFragment) {
        return new RecommendedFragmentCourseCallback(recommendedFragment);
    }

    private static ContentExposureListener newInstance(RecommendedFragment recommendedFragment) {
        return new RecommendedFragmentCourseCallback(recommendedFragment);
    }

    @Override
    public void onExposure(Object obj) {
        this.fragment.trackCourseClick((CourseItem) obj);
    }
}
