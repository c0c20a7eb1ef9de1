/*
 * Ties a DownloadingFragment method to Android's dialog show callback. When the attached dialog
 * appears, it passes that dialog to the fragment's onNetworkDialogCancel.
 */
package com.jalvelix.android.page.download;

import android.content.DialogInterface;

final class DownloadingAltShowListener implements DialogInterface.OnShowListener {
    private final DownloadingFragment fragment;

    private DownloadingAltShowListener(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onShow(DialogInterface dialogInterface) {
        fragment.onNetworkDialogCancel(dialogInterface);
    }

    public static DialogInterface.OnShowListener create(DownloadingFragment fragment) {
        return new DownloadingAltShowListener(fragment);
    }
}
