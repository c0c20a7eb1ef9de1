/*
 * Binds a MainActivity and a String to MaterialDialog's single-button callback. On click it passes
 * the string, the dialog and the clicked DialogAction to onExitLaterClick.
 */
package com.jalvelix.android.page.home;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MainActivityStringClickListener implements MaterialDialog.SingleButtonCallback {
    private final MainActivity activity;
    /**
     * May be any string the creator supplies, including null, since no check is made here; it is
     * forwarded unchanged to the activity.
     */
    private final String value;

    private MainActivityStringClickListener(MainActivity mainActivity, String value) {
        this.activity = mainActivity;
        this.value = value;
    }

    public static MaterialDialog.SingleButtonCallback create(MainActivity mainActivity, String value) {
        return new MainActivityStringClickListener(mainActivity, value);
    }

    private static MaterialDialog.SingleButtonCallback newInstance(MainActivity mainActivity, String value) {
        return new MainActivityStringClickListener(mainActivity, value);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.activity.onExitLaterClick(this.value, dialog, action);
    }
}
