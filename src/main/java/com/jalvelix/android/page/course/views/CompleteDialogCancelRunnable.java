/*
 * Wraps a CourseAnswerCompleteDialog in a Runnable so that, when posted or run later, it calls
 * that dialog's startStar3Animation; create hands out a new instance on each call.
 */
package com.jalvelix.android.page.course.views;

final class CompleteDialogCancelRunnable implements Runnable {
    private final CourseAnswerCompleteDialog owner;

    private CompleteDialogCancelRunnable(CourseAnswerCompleteDialog dialog) {
        owner = dialog;
    }

    public static Runnable create(CourseAnswerCompleteDialog dialog) {
        return new CompleteDialogCancelRunnable(dialog);
    }

    private static Runnable createCopy(CourseAnswerCompleteDialog dialog) {
        return new CompleteDialogCancelRunnable(dialog);
    }

    @Override
    public void run() {
        owner.startStar3Animation();
    }
}
