/*
 * Runnable that calls scrollToTop on the activity captured by create, on whichever thread runs it;
 * it keeps that activity reachable until the runnable is dropped.
 */
package com.jalvelix.android.page.course;

final class Course5EDetailReloadRunnable implements Runnable {

    private final Course5EDetailActivity activity;

    private Course5EDetailReloadRunnable(Course5EDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollToTop();
    }

    public static Runnable create(Course5EDetailActivity activity) {
        return new Course5EDetailReloadRunnable(activity);
    }
}
