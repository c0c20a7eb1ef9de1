/*
 * Runnable that calls startStar2Animation on the CourseAnswerCompleteDialog it was built with, so
 * that call can be posted with a delay. Each call to create builds a new instance.
 */
package com.jalvelix.android.page.course.views;

final class CompleteDialogDismissRunnable implements Runnable {
    private final CourseAnswerCompleteDialog owner;

    private CompleteDialogDismissRunnable(CourseAnswerCompleteDialog dialog) {
        owner = dialog;
    }

    public static Runnable create(CourseAnswerCompleteDialog dialog) {
        return new CompleteDialogDismissRunnable(dialog);
    }

    private static Runnable createCopy(CourseAnswerCompleteDialog dialog) {
        return new CompleteDialogDismissRunnable(dialog);
    }

    @Override
    public void run() {
        owner.startStar2Animation();
    }
}
