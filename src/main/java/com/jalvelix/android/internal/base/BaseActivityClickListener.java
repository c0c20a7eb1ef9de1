/*
 * Wraps a BaseActivity as a click listener that forwards every click, with the clicked view, to
 * the activity's onNavigationClick.
 */
package com.jalvelix.android.internal.base;

import android.view.View;

final class BaseActivityClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    private BaseActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Factory for the listener, since the constructor is private.
     */
    public static View.OnClickListener create(BaseActivity activity) {
        return new BaseActivityClickListener(activity);
    }

    private static View.OnClickListener createInstance(BaseActivity activity) {
        return new BaseActivityClickListener(activity);
    }

    @Override public void onClick(View v) {
        activity.onNavigationClick(v);
    }

}
