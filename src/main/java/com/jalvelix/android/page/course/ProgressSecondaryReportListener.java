/*
 * Dialog listener whose showLearningReport calls openReportLegacy on the captured activity. It is
 * the counterpart of ProgressReportListener, which calls openReport instead; the listener given to
 * the dialog decides which of the two runs.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.widget.dialog.ScheduleTaskFinishDialog;

final class ProgressSecondaryReportListener implements ScheduleTaskFinishDialog.ScheduleTaskShowListener {

    private final CourseScheduleProgressActivity activity;

    private ProgressSecondaryReportListener(CourseScheduleProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLearningReport() {
        activity.openReportLegacy();
    }

    public static ScheduleTaskFinishDialog.ScheduleTaskShowListener create(CourseScheduleProgressActivity activity) {
        return new ProgressSecondaryReportListener(activity);
    }
}
