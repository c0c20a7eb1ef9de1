/*
 * List selection callback that hands the dialog, the tapped row's view, its index and its text to
 * KidInfoEditActivity.onImageSourceSelected. Because it holds the activity, the activity stays
 * reachable for as long as the dialog keeps this callback.
 */
package com.jalvelix.android.page.user;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;


final /* synthetic */ class KidInfoEditItemListener implements MaterialDialog.ListCallback {
    private final KidInfoEditActivity activity;

    private KidInfoEditItemListener(KidInfoEditActivity kidInfoEditActivity) {
        this.activity = kidInfoEditActivity;
    }

    /**
     * Both factories build the same kind of instance; only this one is visible outside the class.
     */
    public static MaterialDialog.ListCallback create(KidInfoEditActivity kidInfoEditActivity) {
        return new KidInfoEditItemListener(kidInfoEditActivity);
    }

    private static MaterialDialog.ListCallback newListener(KidInfoEditActivity kidInfoEditActivity) {
        return new KidInfoEditItemListener(kidInfoEditActivity);
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        this.activity.onImageSourceSelected(dialog, view, which, text);
    }
}
