/*
 * Runnable that asks its CourseAnswerDialog to showNextQuestion when run, so advancing to the next
 * question can be delayed by posting it. Each call to create gives a new instance.
 */
package com.jalvelix.android.page.course.views;

final class CourseAnswerDialogDismissRunnable implements Runnable {
    private final CourseAnswerDialog owner;

    private CourseAnswerDialogDismissRunnable(CourseAnswerDialog dialog) {
        owner = dialog;
    }

    public static Runnable create(CourseAnswerDialog dialog) {
        return new CourseAnswerDialogDismissRunnable(dialog);
    }

    private static Runnable createCopy(CourseAnswerDialog dialog) {
        return new CourseAnswerDialogDismissRunnable(dialog);
    }

    @Override
    public void run() {
        owner.showNextQuestion();
    }
}
