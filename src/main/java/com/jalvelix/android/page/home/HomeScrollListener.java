package com.jalvelix.android.page.home;

import android.view.View;

import com.jalvelix.android.widget.SuperScrollView;

/**
 * Loads the next page of catalogs of the home tab when its scroll view reaches the bottom.
 */
class HomeScrollListener implements SuperScrollView.OnScrollListener {

    private final HomeFgm fragment;

    HomeScrollListener(HomeFgm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(SuperScrollView view, int scrollY, int oldScrollY) {
        // Only downward scrolls that reach the end of the content count.
        if (scrollY <= oldScrollY || view.getChildCount() == 0) {
            return;
        }
        View content = view.getChildAt(0);
        if (scrollY + view.getHeight() >= content.getMeasuredHeight()) {
            fragment.loadData();
        }
    }
}
