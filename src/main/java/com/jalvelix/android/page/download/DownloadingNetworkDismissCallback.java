/*
 * Forwards a MaterialDialog button press to the DownloadingFragment given to create, calling its
 * onNetworkDialogDismiss with the dialog and the pressed action. The fragment reference is stored,
 * so each fragment needs its own instance.
 */
package com.jalvelix.android.page.download;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DownloadingNetworkDismissCallback implements MaterialDialog.SingleButtonCallback {
    private final DownloadingFragment fragment;

    private DownloadingNetworkDismissCallback(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        fragment.onNetworkDialogDismiss(dialog, dialogAction);
    }

    public static MaterialDialog.SingleButtonCallback create(DownloadingFragment fragment) {
        return new DownloadingNetworkDismissCallback(fragment);
    }
}
