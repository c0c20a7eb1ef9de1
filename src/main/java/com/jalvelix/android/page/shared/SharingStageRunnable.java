/*
 * Runnable bound to one SharingStageActivity. Each run() calls showExitDialogIfNeeded on that
 * activity, so the check can be scheduled through any Runnable-based API.
 */
package com.jalvelix.android.page.shared;

final class SharingStageRunnable implements Runnable {

    private final SharingStageActivity activity;

    private SharingStageRunnable(SharingStageActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SharingStageActivity activity) {
        return new SharingStageRunnable(activity);
    }

    @Override
    public void run() {
        activity.showExitDialogIfNeeded();
    }
}
