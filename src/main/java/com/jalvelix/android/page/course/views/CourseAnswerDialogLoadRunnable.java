/*
 * Runnable that pairs a CourseAnswerDialog with one CourseQuestions value; when run it calls the
 * dialog's loadAnswers with that value, so the answers can be loaded after a posted delay.
 */
package com.jalvelix.android.page.course.views;

import com.jalvelix.android.model.trans.resp.data.course.CourseQuestions;

final class CourseAnswerDialogLoadRunnable implements Runnable {
    private final CourseAnswerDialog owner;
    /**
     * Fixed at construction: run passes the value captured then, whatever the dialog holds by the
     * time the runnable fires.
     */
    private final CourseQuestions questions;

    private CourseAnswerDialogLoadRunnable(CourseAnswerDialog dialog, CourseQuestions questions) {
        owner = dialog;
        this.questions = questions;
    }

    public static Runnable create(CourseAnswerDialog dialog, CourseQuestions questions) {
        return new CourseAnswerDialogLoadRunnable(dialog, questions);
    }

    private static Runnable createCopy(CourseAnswerDialog dialog, CourseQuestions questions) {
        return new CourseAnswerDialogLoadRunnable(dialog, questions);
    }

    @Override
    public void run() {
        owner.loadAnswers(questions);
    }
}
