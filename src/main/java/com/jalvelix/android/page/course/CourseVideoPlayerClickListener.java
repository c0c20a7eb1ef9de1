/*
 * View click listener that forwards every clicked view to the captured activity's
 * onNavigationClick, so what the click does is decided in the activity, not here.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class CourseVideoPlayerClickListener implements View.OnClickListener {

    private final CourseVideoPlayerActivity activity;

    private CourseVideoPlayerClickListener(CourseVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNavigationClick(view);
    }

    public static View.OnClickListener create(CourseVideoPlayerActivity activity) {
        return new CourseVideoPlayerClickListener(activity);
    }
}
