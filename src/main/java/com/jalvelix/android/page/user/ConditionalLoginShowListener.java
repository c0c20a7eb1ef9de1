package com.jalvelix.android.page.user;

import android.content.DialogInterface;


/**
 * Dialog show callback that passes the activity, the message fixed at creation and the shown
 * dialog to ConditionalLoginActivity.trackGuideExposure. It keeps the activity reachable for as long as
 * the dialog holds it.
 */
final /* synthetic */ class ConditionalLoginShowListener implements DialogInterface.OnShowListener {
    private final ConditionalLoginActivity activity;
    private final String message;

    private ConditionalLoginShowListener(ConditionalLoginActivity conditionalLoginActivity, String message) {
        this.activity = conditionalLoginActivity;
        this.message = message;
    }

    /**
     * Returns a new instance on every call. Nothing is cached.
     */
    public static DialogInterface.OnShowListener create(ConditionalLoginActivity conditionalLoginActivity, String message) {
        return new ConditionalLoginShowListener(conditionalLoginActivity, message);
    }

    private static DialogInterface.OnShowListener newListener(ConditionalLoginActivity conditionalLoginActivity, String message) {
        return new ConditionalLoginShowListener(conditionalLoginActivity, message);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        this.activity.trackGuideExposure(this.message, dialogInterface);
    }
}
