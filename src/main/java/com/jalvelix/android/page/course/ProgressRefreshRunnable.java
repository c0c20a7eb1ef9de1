/*
 * Runnable that calls scrollToTop on the captured CourseScheduleProgressActivity, on whichever
 * thread runs it; it keeps that activity reachable until the runnable is dropped.
 */
package com.jalvelix.android.page.course;

final class ProgressRefreshRunnable implements Runnable {

    private final CourseScheduleProgressActivity activity;

    private ProgressRefreshRunnable(CourseScheduleProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollToTop();
    }

    public static Runnable create(CourseScheduleProgressActivity activity) {
        return new ProgressRefreshRunnable(activity);
    }
}
