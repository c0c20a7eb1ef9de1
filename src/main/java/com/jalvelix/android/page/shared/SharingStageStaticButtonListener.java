/*
 * Stateless MaterialDialog button callback kept as one shared instance. Every click passes the
 * dialog and the pressed DialogAction to the static SharingStageActivity.dismissLoginHint, so no
 * activity reference is retained.
 */
package com.jalvelix.android.page.shared;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SharingStageStaticButtonListener implements MaterialDialog.SingleButtonCallback {

    private static final SharingStageStaticButtonListener instance = new SharingStageStaticButtonListener();

    private SharingStageStaticButtonListener() {
    }

    public static MaterialDialog.SingleButtonCallback instance() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        SharingStageActivity.dismissLoginHint(dialog, action);
    }
}
