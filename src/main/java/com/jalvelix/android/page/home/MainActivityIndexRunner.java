package com.jalvelix.android.page.home;

/**
 * Defers selectBottomTab with an index fixed at creation. No range check happens here, so the
 * activity must accept any value given.
 */
final class MainActivityIndexRunner implements Runnable {
    private final MainActivity activity;
    private final int index;

    private MainActivityIndexRunner(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.index = i;
    }

    public static Runnable create(MainActivity mainActivity, int i) {
        return new MainActivityIndexRunner(mainActivity, i);
    }

    private static Runnable newInstance(MainActivity mainActivity, int i) {
        return new MainActivityIndexRunner(mainActivity, i);
    }

    @Override
    public void run() {
        this.activity.selectBottomTab(this.index);
    }
}
