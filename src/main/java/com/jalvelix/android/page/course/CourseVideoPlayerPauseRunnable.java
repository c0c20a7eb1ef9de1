/*
 * Runnable that calls resumeDlnaPlayback on the activity captured by create, on whichever thread
 * runs it; it keeps that activity reachable until the runnable is dropped.
 */
package com.jalvelix.android.page.course;

final class CourseVideoPlayerPauseRunnable implements Runnable {

    private final CourseVideoPlayerActivity activity;

    private CourseVideoPlayerPauseRunnable(CourseVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resumeDlnaPlayback();
    }

    public static Runnable create(CourseVideoPlayerActivity activity) {
        return new CourseVideoPlayerPauseRunnable(activity);
    }
}
