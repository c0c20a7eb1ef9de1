/*
 * Single shared key listener for dialogs: create always returns the same static instance. onKey
 * returns whatever CourseAnswerDialog.isBackKey reports, and true tells the dialog that the key
 * was consumed.
 */
package com.jalvelix.android.page.course.views;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class CourseAnswerDialogKeyListener implements DialogInterface.OnKeyListener {
    private static final CourseAnswerDialogKeyListener instance = new CourseAnswerDialogKeyListener();

    private CourseAnswerDialogKeyListener() {
    }

    public static DialogInterface.OnKeyListener create() {
        return instance;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return CourseAnswerDialog.isBackKey(dialog, keyCode, event);
    }
}
