package com.jalvelix.android.page.user;

import android.content.DialogInterface;


/**
 * Dialog dismiss callback that passes the activity and the dialog to
 * ConditionalLoginActivity.finishOnDismiss. It keeps the activity reachable while the dialog holds the
 * listener.
 */
final /* synthetic */ class ConditionalLoginDismissListener implements DialogInterface.OnDismissListener {
    private final ConditionalLoginActivity activity;

    private ConditionalLoginDismissListener(ConditionalLoginActivity conditionalLoginActivity) {
        this.activity = conditionalLoginActivity;
    }

    public static DialogInterface.OnDismissListener create(ConditionalLoginActivity conditionalLoginActivity) {
        return new ConditionalLoginDismissListener(conditionalLoginActivity);
    }

    private static DialogInterface.OnDismissListener newListener(ConditionalLoginActivity conditionalLoginActivity) {
        return new ConditionalLoginDismissListener(conditionalLoginActivity);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.finishOnDismiss(dialogInterface);
    }
}
