/*
 * Editor-action listener bound to one WebViewActivity. It forwards the TextView, action id and
 * KeyEvent to the activity's onEditorAction and returns its boolean, which Android treats as
 * whether the action was handled.
 */
package com.jalvelix.android.page.shared;

import android.view.KeyEvent;
import android.widget.TextView;

final class WebViewEditorActionListener implements TextView.OnEditorActionListener {

    private final WebViewActivity activity;

    private WebViewEditorActionListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(WebViewActivity activity) {
        return new WebViewEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return activity.onEditorAction(textView, actionId, event);
    }
}
