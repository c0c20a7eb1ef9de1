/*
 * Wraps an ExerciseAnswerView in a Runnable whose run calls showNextQuestion on that view, so the
 * step can go to anything that accepts a Runnable.
 */
package com.jalvelix.android.page.course.views;

final class ExerciseAnswerDismissRunnable implements Runnable {

    private final ExerciseAnswerView view;

    private ExerciseAnswerDismissRunnable(ExerciseAnswerView view) {
        this.view = view;
    }

    public static Runnable create(ExerciseAnswerView view) {
        return new ExerciseAnswerDismissRunnable(view);
    }

    @Override
    public void run() {
        view.showNextQuestion();
    }
}
