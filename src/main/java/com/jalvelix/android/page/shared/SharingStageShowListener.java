/*
 * Show listener bound to one SharingStageActivity. When the dialog appears, it passes a title
 * captured at creation, together with the dialog, to trackLoginHintExposure.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;

final class SharingStageShowListener implements DialogInterface.OnShowListener {

    private final SharingStageActivity activity;
    /**
     * Fixed in the constructor, so every onShow from this listener reports the same title.
     */
    private final String title;

    private SharingStageShowListener(SharingStageActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    public static DialogInterface.OnShowListener create(SharingStageActivity activity, String title) {
        return new SharingStageShowListener(activity, title);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        activity.trackLoginHintExposure(title, dialogInterface);
    }
}
