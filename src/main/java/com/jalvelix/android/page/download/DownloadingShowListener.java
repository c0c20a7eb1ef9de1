/*
 * Dialog show listener that passes the shown dialog to onWifiDialogCancel of the
 * DownloadingFragment fixed at create time.
 */
package com.jalvelix.android.page.download;

import android.content.DialogInterface;

final class DownloadingShowListener implements DialogInterface.OnShowListener {
    private final DownloadingFragment fragment;

    private DownloadingShowListener(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onShow(DialogInterface dialogInterface) {
        fragment.onWifiDialogCancel(dialogInterface);
    }

    public static DialogInterface.OnShowListener create(DownloadingFragment fragment) {
        return new DownloadingShowListener(fragment);
    }
}
