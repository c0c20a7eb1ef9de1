/*
 * Runnable that calls setupVideoSource on the activity captured by create, on whichever thread
 * runs it; it keeps that activity reachable until the runnable is dropped.
 */
package com.jalvelix.android.page.course;

final class CourseVideoPlayerHideRunnable implements Runnable {

    private final CourseVideoPlayerActivity activity;

    private CourseVideoPlayerHideRunnable(CourseVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupVideoSource();
    }

    public static Runnable create(CourseVideoPlayerActivity activity) {
        return new CourseVideoPlayerHideRunnable(activity);
    }
}
