/*
 * Holds a MainActivity and, when run, calls its navigateToHome(). This turns that navigation into
 * a Runnable that can be posted or scheduled instead of invoked at once.
 */
package com.jalvelix.android.page.home;

final class MainActivityHomeRunner implements Runnable {
    private final MainActivity activity;

    private MainActivityHomeRunner(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Runnable create(MainActivity mainActivity) {
        return new MainActivityHomeRunner(mainActivity);
    }

    private static Runnable newInstance(MainActivity mainActivity) {
        return new MainActivityHomeRunner(mainActivity);
    }

    @Override
    public void run() {
        this.activity.navigateToHome();
    }
}
