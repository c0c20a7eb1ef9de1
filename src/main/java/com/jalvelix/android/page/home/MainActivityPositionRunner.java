package com.jalvelix.android.page.home;

/**
 * Defers refreshFragment for a position captured at creation. The int is copied, so the caller may
 * reuse its variable.
 */
final class MainActivityPositionRunner implements Runnable {
    private final MainActivity activity;
    private final int position;

    private MainActivityPositionRunner(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.position = i;
    }

    public static Runnable create(MainActivity mainActivity, int i) {
        return new MainActivityPositionRunner(mainActivity, i);
    }

    private static Runnable newInstance(MainActivity mainActivity, int i) {
        return new MainActivityPositionRunner(mainActivity, i);
    }

    @Override
    public void run() {
        this.activity.refreshFragment(this.position);
    }
}
