/*
 * Routes a MaterialDialog button press to onWifiDialogConfirm of the DownloadingFragment given to
 * create, along with the dialog and the pressed action. The fragment reference is stored, so each
 * fragment needs its own instance.
 */
package com.jalvelix.android.page.download;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DownloadingWifiConfirmCallback implements MaterialDialog.SingleButtonCallback {
    private final DownloadingFragment fragment;

    private DownloadingWifiConfirmCallback(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        fragment.onWifiDialogConfirm(dialog, dialogAction);
    }

    public static MaterialDialog.SingleButtonCallback create(DownloadingFragment fragment) {
        return new DownloadingWifiConfirmCallback(fragment);
    }
}
