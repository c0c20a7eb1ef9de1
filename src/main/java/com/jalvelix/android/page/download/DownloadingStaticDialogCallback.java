/*
 * Stateless MaterialDialog button callback shared through one eagerly built instance. Each press
 * goes to the static DownloadingFragment.onNetworkTipsConfirmed, so no fragment is held and
 * getInstance returns the same object every time.
 */
package com.jalvelix.android.page.download;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DownloadingStaticDialogCallback implements MaterialDialog.SingleButtonCallback {

    private static final DownloadingStaticDialogCallback INSTANCE = new DownloadingStaticDialogCallback();

    private DownloadingStaticDialogCallback() {}

    @Override public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        DownloadingFragment.onNetworkTipsConfirmed(dialog, dialogAction);
    }

    public static MaterialDialog.SingleButtonCallback getInstance(){
        return INSTANCE;
    }
}
