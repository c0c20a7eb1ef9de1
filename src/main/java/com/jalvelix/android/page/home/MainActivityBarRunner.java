/*
 * Captures a MainActivity, its MainBottomBar and an index, and when run calls
 * showRankEntranceAnimated with that bar and index. This lets the animated rank-entrance display
 * be deferred as a Runnable.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.widget.MainBottomBar;

final class MainActivityBarRunner implements Runnable {
    private final MainActivity activity;
    private final MainBottomBar bottomBar;
    /**
     * Stored at construction and passed unchanged to showRankEntranceAnimated; no range check is
     * made here.
     */
    private final int index;

    private MainActivityBarRunner(MainActivity mainActivity, MainBottomBar mainBottomBar, int index) {
        this.activity = mainActivity;
        this.bottomBar = mainBottomBar;
        this.index = index;
    }

    public static Runnable create(MainActivity mainActivity, MainBottomBar mainBottomBar, int index) {
        return new MainActivityBarRunner(mainActivity, mainBottomBar, index);
    }

    private static Runnable newInstance(MainActivity mainActivity, MainBottomBar mainBottomBar, int index) {
        return new MainActivityBarRunner(mainActivity, mainBottomBar, index);
    }

    @Override
    public void run() {
        this.activity.showRankEntranceAnimated(this.bottomBar, this.index);
    }
}
