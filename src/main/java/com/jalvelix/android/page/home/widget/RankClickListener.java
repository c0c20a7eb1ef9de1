/*
 * Forwards taps to the HomeTopNavView given to create, which builds each instance through the
 * private constructor; onClick passes the tapped view on to onRankClicked.
 */
package com.jalvelix.android.page.home.widget;

import android.view.View;

final class RankClickListener implements android.view.View.OnClickListener {
    private final HomeTopNavView navView;

    private RankClickListener(HomeTopNavView homeTopNavView) {
        this.navView = homeTopNavView;
    }

    public static View.OnClickListener create(HomeTopNavView homeTopNavView) {
        return new RankClickListener(homeTopNavView);
    }

    @Override
    public void onClick(View view) {
        this.navView.onRankClicked(view);
    }
}
