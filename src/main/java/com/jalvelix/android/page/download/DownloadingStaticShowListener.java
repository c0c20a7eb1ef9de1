/*
 * Single shared show listener with no state. Whenever a dialog it is set on is shown, it passes
 * that dialog to the static DownloadingFragment.onClearDialogCancel.
 */
package com.jalvelix.android.page.download;

import android.content.DialogInterface;

final class DownloadingStaticShowListener implements DialogInterface.OnShowListener {

    private static final DownloadingStaticShowListener INSTANCE = new DownloadingStaticShowListener();

    private DownloadingStaticShowListener() {}

    @Override public void onShow(DialogInterface dialogInterface) {
        DownloadingFragment.onClearDialogCancel(dialogInterface);
    }
    public static DialogInterface.OnShowListener getInstance(){
        return INSTANCE;
    }
}
