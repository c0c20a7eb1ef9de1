/*
 * Holds a MainActivity and a tab index fixed at construction, and when run calls selectBottomTab
 * with that index, so a bottom-tab switch can be queued as a Runnable. The index is not
 * range-checked here.
 */
package com.jalvelix.android.page.home;

final class MainActivityIndexRunner implements Runnable {
    private final MainActivity activity;
    private final int index;

    private MainActivityIndexRunner(MainActivity mainActivity, int index) {
        this.activity = mainActivity;
        this.index = index;
    }

    public static Runnable create(MainActivity mainActivity, int index) {
        return new MainActivityIndexRunner(mainActivity, index);
    }

    private static Runnable newInstance(MainActivity mainActivity, int index) {
        return new MainActivityIndexRunner(mainActivity, index);
    }

    @Override
    public void run() {
        this.activity.selectBottomTab(this.index);
    }
}
