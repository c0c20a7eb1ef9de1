/*
 * Click listener that holds one CourseQuestions value and, on each click, hands it with the
 * clicked view to the static CourseAnswerDialog.playQuestionAudio.
 */
package com.jalvelix.android.page.course.views;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.course.CourseQuestions;

final class CourseAnswerDialogClickListener implements View.OnClickListener {
    /**
     * Captured at creation and passed unchanged on every click, so the audio played depends on the
     * value given to create, not on later dialog state.
     */
    private final CourseQuestions questions;

    private CourseAnswerDialogClickListener(CourseQuestions questions) {
        this.questions = questions;
    }

    public static View.OnClickListener create(CourseQuestions questions) {
        return new CourseAnswerDialogClickListener(questions);
    }

    private static View.OnClickListener createCopy(CourseQuestions questions) {
        return new CourseAnswerDialogClickListener(questions);
    }

    @Override
    public void onClick(View view) {
        CourseAnswerDialog.playQuestionAudio(questions, view);
    }
}
