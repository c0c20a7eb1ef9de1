/*
 * Holds a MainActivity and, when run, calls its resetRankEntrance(). This turns the rank-entrance
 * reset into a Runnable that can be posted or scheduled rather than invoked immediately.
 */
package com.jalvelix.android.page.home;

final class MainActivityRankResetRunner implements Runnable {
    private final MainActivity activity;

    private MainActivityRankResetRunner(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Runnable create(MainActivity mainActivity) {
        return new MainActivityRankResetRunner(mainActivity);
    }

    private static Runnable newInstance(MainActivity mainActivity) {
        return new MainActivityRankResetRunner(mainActivity);
    }

    @Override
    public void run() {
        this.activity.resetRankEntrance();
    }
}
