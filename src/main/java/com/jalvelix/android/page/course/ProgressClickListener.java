/*
 * Click listener that calls the activity's onCustomScheduleClick with the boolean fixed at create,
 * plus the clicked view. The flag never changes afterwards, so a different value needs a new
 * listener.
 */
package com.jalvelix.android.page.course;

import android.view.View;

final class ProgressClickListener implements View.OnClickListener {

    private final CourseScheduleProgressActivity activity;
    private final boolean enabled;

    private ProgressClickListener(CourseScheduleProgressActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {
        activity.onCustomScheduleClick(enabled, view);
    }

    public static View.OnClickListener create(CourseScheduleProgressActivity activity, boolean enabled) {
        return new ProgressClickListener(activity, enabled);
    }
}
