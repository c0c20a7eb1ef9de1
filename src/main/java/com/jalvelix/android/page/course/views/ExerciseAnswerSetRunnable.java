/*
 * Wraps an ExerciseAnswerView and a CourseQuestions object in a Runnable; running it calls
 * loadAnswers with the questions fixed when create was called.
 */
package com.jalvelix.android.page.course.views;

import com.jalvelix.android.model.trans.resp.data.course.CourseQuestions;

final class ExerciseAnswerSetRunnable implements Runnable {

    private final ExerciseAnswerView view;

    /**
     * Set once in the constructor and never reassigned, so every run passes this same reference.
     */
    private final CourseQuestions questions;

    private ExerciseAnswerSetRunnable(ExerciseAnswerView view, CourseQuestions questions) {
        this.view = view;
        this.questions = questions;
    }

    public static Runnable create(ExerciseAnswerView view, CourseQuestions questions) {
        return new ExerciseAnswerSetRunnable(view, questions);
    }

    @Override
    public void run() {
        view.loadAnswers(questions);
    }
}
