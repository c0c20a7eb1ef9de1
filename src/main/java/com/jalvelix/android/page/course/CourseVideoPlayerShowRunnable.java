/*
 * Runnable that calls pauseFullscreenVideo on the activity captured by create, on whichever thread
 * runs it; it keeps that activity reachable until the runnable is dropped.
 */
package com.jalvelix.android.page.course;

final class CourseVideoPlayerShowRunnable implements Runnable {

    private final CourseVideoPlayerActivity activity;

    private CourseVideoPlayerShowRunnable(CourseVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pauseFullscreenVideo();
    }

    public static Runnable create(CourseVideoPlayerActivity activity) {
        return new CourseVideoPlayerShowRunnable(activity);
    }
}
