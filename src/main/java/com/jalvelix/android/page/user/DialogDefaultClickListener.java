package com.jalvelix.android.page.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;


/**
 * Holds no state, so one shared instance serves every dialog. Only the dialog and the pressed
 * action reach ConditionalLoginActivity.dismissDialog.
 */
final /* synthetic */ class DialogDefaultClickListener implements MaterialDialog.SingleButtonCallback {
    private static final DialogDefaultClickListener instance = new DialogDefaultClickListener();

    private DialogDefaultClickListener() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        ConditionalLoginActivity.dismissDialog(dialog, which);
    }
}
