/*
 * Adapts a MainActivity and a SpannableString to MaterialDialog's single-button callback. When the
 * dialog button is clicked, onClick forwards the stored text, the dialog and the clicked action to
 * onExitConfirmed.
 */
package com.jalvelix.android.page.home;

import android.text.SpannableString;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MainActivitySpannableClickListener implements MaterialDialog.SingleButtonCallback {
    private final MainActivity activity;
    /**
     * Held by reference from creation until the click, so the activity receives this same
     * SpannableString object.
     */
    private final SpannableString text;

    private MainActivitySpannableClickListener(MainActivity mainActivity, SpannableString spannableString) {
        this.activity = mainActivity;
        this.text = spannableString;
    }

    public static MaterialDialog.SingleButtonCallback create(MainActivity mainActivity, SpannableString spannableString) {
        return new MainActivitySpannableClickListener(mainActivity, spannableString);
    }

    private static MaterialDialog.SingleButtonCallback newInstance(MainActivity mainActivity, SpannableString spannableString) {
        return new MainActivitySpannableClickListener(mainActivity, spannableString);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.activity.onExitConfirmed(this.text, dialog, action);
    }
}
