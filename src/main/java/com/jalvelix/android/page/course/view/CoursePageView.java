package com.jalvelix.android.page.course.view;

import com.jalvelix.android.page.home.view2.HomeBaseView;

/**
 * Adds nothing beyond HomeBaseView; it marks the course page view type.
 */
public interface CoursePageView extends HomeBaseView {
}
