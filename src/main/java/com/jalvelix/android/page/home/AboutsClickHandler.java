package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.utils.crash.OnContentExposureListener;

/**
 * Passes each catalog shown in the course list on to CoursesMainFragment.onExposure, which tracks
 * it.
 */
final class AboutsClickHandler implements OnContentExposureListener<Catalog> {

    private final CoursesMainFragment fragment;

    private AboutsClickHandler(CoursesMainFragment fragment) {
        this.fragment = fragment;
    }

    public static OnContentExposureListener<Catalog> create(CoursesMainFragment fragment) {
        return new AboutsClickHandler(fragment);
    }

    @Override
    public void onExposure(Catalog data) {
        fragment.onExposure(data);
    }
}
