/*
 * View click listener bound to one SettingsActivity. Each click is forwarded, with the clicked
 * view, to that activity's onNavigationClick.
 */
package com.jalvelix.android.page.shared;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    private SettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new listener per call rather than sharing one, because each is tied to its own
     * activity.
     */
    public static View.OnClickListener create(SettingsActivity activity) {
        return new SettingsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onNavigationClick(view);
    }
}
