/*
 * MaterialDialog single-button callback that carries a SharingStageActivity and a string fixed at
 * creation. Each click passes that string, the dialog and the pressed DialogAction to
 * onSignInConfirmed.
 */
package com.jalvelix.android.page.shared;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SharingStageNamedListener implements MaterialDialog.SingleButtonCallback {

    private final SharingStageActivity activity;
    /**
     * Captured once in the constructor, so every click through this callback reports this same
     * value, even if the caller's variable changes afterwards.
     */
    private final String text;

    private SharingStageNamedListener(SharingStageActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static MaterialDialog.SingleButtonCallback create(SharingStageActivity activity, String text) {
        return new SharingStageNamedListener(activity, text);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        activity.onSignInConfirmed(text, dialog, action);
    }
}
