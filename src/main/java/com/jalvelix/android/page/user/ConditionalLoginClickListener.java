package com.jalvelix.android.page.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;


/**
 * Button callback that fixes the activity and a string when it is created. On a click it passes
 * both, with the dialog and the pressed action, to ConditionalLoginActivity.onSignInClick.
 */
final /* synthetic */ class ConditionalLoginClickListener implements MaterialDialog.SingleButtonCallback {
    private final ConditionalLoginActivity activity;
    private final String text;

    private ConditionalLoginClickListener(ConditionalLoginActivity conditionalLoginActivity, String text) {
        this.activity = conditionalLoginActivity;
        this.text = text;
    }

    /**
     * Each dialog needs its own instance, because the string differs per call.
     */
    public static MaterialDialog.SingleButtonCallback create(ConditionalLoginActivity conditionalLoginActivity, String text) {
        return new ConditionalLoginClickListener(conditionalLoginActivity, text);
    }

    private static MaterialDialog.SingleButtonCallback newListener(ConditionalLoginActivity conditionalLoginActivity, String text) {
        return new ConditionalLoginClickListener(conditionalLoginActivity, text);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        this.activity.onSignInClick(this.text, dialog, which);
    }
}
