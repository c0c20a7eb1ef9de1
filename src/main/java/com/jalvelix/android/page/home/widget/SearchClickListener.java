/*
 * Forwards taps to the HomeTopNavView given to create, which builds each instance through the
 * private constructor; onClick passes the tapped view on to onSearchClicked.
 */
package com.jalvelix.android.page.home.widget;

import android.view.View;

final class SearchClickListener implements android.view.View.OnClickListener {
    private final HomeTopNavView navView;

    private SearchClickListener(HomeTopNavView homeTopNavView) {
        this.navView = homeTopNavView;
    }

    public static View.OnClickListener create(HomeTopNavView homeTopNavView) {
        return new SearchClickListener(homeTopNavView);
    }

    @Override
    public void onClick(View view) {
        this.navView.onSearchClicked(view);
    }
}
