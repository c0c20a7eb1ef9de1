/*
 * Binds a MainActivity and two strings to MaterialDialog's single-button callback. When the button
 * is clicked, onClick hands both strings in stored order, plus the dialog and the clicked action,
 * to trackExitClick.
 */
package com.jalvelix.android.page.home;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MainActivityTwoStringClickListener implements MaterialDialog.SingleButtonCallback {
    private final MainActivity activity;
    private final String first;
    private final String second;

    private MainActivityTwoStringClickListener(MainActivity mainActivity, String first, String second) {
        this.activity = mainActivity;
        this.first = first;
        this.second = second;
    }

    public static MaterialDialog.SingleButtonCallback create(MainActivity mainActivity, String first, String second) {
        return new MainActivityTwoStringClickListener(mainActivity, first, second);
    }

    private static MaterialDialog.SingleButtonCallback newInstance(MainActivity mainActivity, String first, String second) {
        return new MainActivityTwoStringClickListener(mainActivity, first, second);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // Order matters: first is passed before second, in the same order they were given to
        // create, and neither is checked for null here.
        this.activity.trackExitClick(this.first, this.second, dialog, action);
    }
}
