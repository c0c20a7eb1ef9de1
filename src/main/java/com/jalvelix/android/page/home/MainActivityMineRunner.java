/*
 * Holds a MainActivity and, when run, calls its navigateToMine(). This turns that navigation into
 * a Runnable that can be posted or scheduled instead of invoked at once.
 */
package com.jalvelix.android.page.home;

final class MainActivityMineRunner implements Runnable {
    private final MainActivity activity;

    private MainActivityMineRunner(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Runnable create(MainActivity mainActivity) {
        return new MainActivityMineRunner(mainActivity);
    }

    private static Runnable newInstance(MainActivity mainActivity) {
        return new MainActivityMineRunner(mainActivity);
    }

    @Override
    public void run() {
        this.activity.navigateToMine();
    }
}
