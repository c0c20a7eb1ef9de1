/*
 * Wraps an ExerciseAnswerView in a Runnable whose run calls hide on that view; instances come only
 * from the static create factory.
 */
package com.jalvelix.android.page.course.views;

final class ExerciseAnswerHideRunnable implements Runnable {

    private final ExerciseAnswerView view;

    private ExerciseAnswerHideRunnable(ExerciseAnswerView view) {
        this.view = view;
    }

    public static Runnable create(ExerciseAnswerView view) {
        return new ExerciseAnswerHideRunnable(view);
    }

    @Override
    public void run() {
        view.hide();
    }
}
