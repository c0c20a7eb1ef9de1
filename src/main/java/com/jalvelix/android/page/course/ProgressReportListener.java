/*
 * Dialog listener whose showLearningReport calls openReport on the captured activity.
 * ProgressSecondaryReportListener implements the same interface but calls openReportLegacy, so the
 * listener passed to the dialog picks which report path runs.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.widget.dialog.ScheduleTaskFinishDialog;

final class ProgressReportListener implements ScheduleTaskFinishDialog.ScheduleTaskShowListener {

    private final CourseScheduleProgressActivity activity;

    private ProgressReportListener(CourseScheduleProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLearningReport() {
        activity.openReport();
    }

    public static ScheduleTaskFinishDialog.ScheduleTaskShowListener create(CourseScheduleProgressActivity activity) {
        return new ProgressReportListener(activity);
    }
}
