/*
 * MaterialDialog single-button callback that carries a SharingStageActivity and a string captured
 * at creation. Each click forwards that string, the dialog and the pressed DialogAction to
 * onSignInClick.
 */
package com.jalvelix.android.page.shared;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SharingStageNamedButtonListener implements MaterialDialog.SingleButtonCallback {

    private final SharingStageActivity activity;
    /**
     * Set once in the constructor, so every click from this callback reports the same text,
     * whatever changes later in the activity.
     */
    private final String text;

    private SharingStageNamedButtonListener(SharingStageActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static MaterialDialog.SingleButtonCallback create(SharingStageActivity activity, String text) {
        return new SharingStageNamedButtonListener(activity, text);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        activity.onSignInClick(text, dialog, action);
    }
}
