/*
 * Forwards taps to the HomeTopNavView given to create, which builds each instance through the
 * private constructor; onClick passes the tapped view on to onAudioClicked.
 */
package com.jalvelix.android.page.home.widget;

import android.view.View;

final class AudioClickListener implements android.view.View.OnClickListener {
    private final HomeTopNavView navView;

    private AudioClickListener(HomeTopNavView homeTopNavView) {
        this.navView = homeTopNavView;
    }

    public static View.OnClickListener create(HomeTopNavView homeTopNavView) {
        return new AudioClickListener(homeTopNavView);
    }

    @Override
    public void onClick(View view) {
        this.navView.onAudioClicked(view);
    }
}
