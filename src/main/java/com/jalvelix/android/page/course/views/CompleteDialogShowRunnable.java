/*
 * Runnable whose run calls setupClickListener on its bound CourseAnswerCompleteDialog, so that
 * setup can be deferred by posting it. Each call to create returns a new instance holding the
 * given dialog.
 */
package com.jalvelix.android.page.course.views;

final class CompleteDialogShowRunnable implements Runnable {
    private final CourseAnswerCompleteDialog owner;

    private CompleteDialogShowRunnable(CourseAnswerCompleteDialog dialog) {
        owner = dialog;
    }

    public static Runnable create(CourseAnswerCompleteDialog dialog) {
        return new CompleteDialogShowRunnable(dialog);
    }

    private static Runnable createCopy(CourseAnswerCompleteDialog dialog) {
        return new CompleteDialogShowRunnable(dialog);
    }

    @Override
    public void run() {
        owner.setupClickListener();
    }
}
