/*
 * Holds a row position and a DownloadingList entry for a MaterialDialog button. On a press, both
 * are passed with the dialog and the pressed action to the static
 * DownloadingFragment.onDeleteConfirmed. The position is fixed when create is called.
 */
package com.jalvelix.android.page.download;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.db.entity.DownloadingList;

final class DownloadingListClickListener implements MaterialDialog.SingleButtonCallback {
    private final int position;
    private final DownloadingList list;

    private DownloadingListClickListener(int position, DownloadingList list) {
        this.position = position;
        this.list = list;
    }

    @Override public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        DownloadingFragment.onDeleteConfirmed(position, list, dialog, dialogAction);
    }

    public static MaterialDialog.SingleButtonCallback create(int position, DownloadingList list) {
        return new DownloadingListClickListener(position, list);
    }
}
