/*
 * Adapts a CourseAnswerCompleteDialog to View.OnClickListener, passing each click and its view to
 * the dialog's onCloseClicked. Each call to create returns a new listener bound to the given
 * dialog.
 */
package com.jalvelix.android.page.course.views;

import android.view.View;

final class CompleteDialogClickListener implements View.OnClickListener {
    private final CourseAnswerCompleteDialog owner;

    private CompleteDialogClickListener(CourseAnswerCompleteDialog dialog) {
        owner = dialog;
    }

    public static View.OnClickListener create(CourseAnswerCompleteDialog dialog) {
        return new CompleteDialogClickListener(dialog);
    }

    private static View.OnClickListener createCopy(CourseAnswerCompleteDialog dialog) {
        return new CompleteDialogClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        owner.onCloseClicked(view);
    }
}
