/*
 * Adapts a MaterialDialog button callback to DownloadListActivity: any button click that reaches
 * onClick is passed, unchanged, to the activity's onDeleteConfirmed. The activity decides what to
 * do from the dialog action.
 */
package com.jalvelix.android.page.download;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DownloadDialogClickListener implements MaterialDialog.SingleButtonCallback {
    private final DownloadListActivity activity;

    private DownloadDialogClickListener(DownloadListActivity downloadListActivity) {
        this.activity = downloadListActivity;
    }

    /**
     * Public factory; the private create below builds the same object.
     */
    public static MaterialDialog.SingleButtonCallback of(DownloadListActivity downloadListActivity) {
        return new DownloadDialogClickListener(downloadListActivity);
    }

    private static MaterialDialog.SingleButtonCallback create(DownloadListActivity downloadListActivity) {
        return new DownloadDialogClickListener(downloadListActivity);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        this.activity.onDeleteConfirmed(materialDialog, dialogAction);
    }
}
