/*
 * Runnable that calls scrollToCurrentStep on the activity captured by create, on whichever thread
 * runs it; the stored reference keeps that activity reachable until the runnable is dropped.
 */
package com.jalvelix.android.page.course;

final class Course5EDetailDismissRunnable implements Runnable {

    private final Course5EDetailActivity activity;

    private Course5EDetailDismissRunnable(Course5EDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollToCurrentStep();
    }

    public static Runnable create(Course5EDetailActivity activity) {
        return new Course5EDetailDismissRunnable(activity);
    }
}
