/*
 * Stateless MaterialDialog button callback shared as one instance. Every click hands the dialog
 * and the pressed DialogAction to the static SharingStageActivity.dismissDialog, so the callback
 * holds no activity reference.
 */
package com.jalvelix.android.page.shared;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SharingStageStaticListener implements MaterialDialog.SingleButtonCallback {

    private static final SharingStageStaticListener instance = new SharingStageStaticListener();

    private SharingStageStaticListener() {
    }

    public static MaterialDialog.SingleButtonCallback instance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        SharingStageActivity.dismissDialog(dialog, action);
    }
}
