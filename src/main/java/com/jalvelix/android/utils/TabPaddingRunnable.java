/*
 * Wraps a TabLayout in a Runnable so that padTabs can post it; when the view's message queue runs
 * it, it calls DisplayUtils.applyTabPadding.
 */
package com.jalvelix.android.utils;

import android.support.design.widget.TabLayout;

final class TabPaddingRunnable implements Runnable {

    private final TabLayout tabLayout;

    private TabPaddingRunnable(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public static Runnable create(TabLayout tabLayout) {
        return new TabPaddingRunnable(tabLayout);
    }

    @Override
    public void run() {
        DisplayUtils.applyTabPadding(tabLayout);
    }

}
