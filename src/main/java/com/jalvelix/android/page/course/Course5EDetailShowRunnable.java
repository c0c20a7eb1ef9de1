/*
 * Runnable that calls playPendingAction on the activity captured by create, on whichever thread
 * runs it; it keeps that activity reachable until the runnable is dropped.
 */
package com.jalvelix.android.page.course;

final class Course5EDetailShowRunnable implements Runnable {

    private final Course5EDetailActivity activity;

    private Course5EDetailShowRunnable(Course5EDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playPendingAction();
    }

    public static Runnable create(Course5EDetailActivity activity) {
        return new Course5EDetailShowRunnable(activity);
    }
}
