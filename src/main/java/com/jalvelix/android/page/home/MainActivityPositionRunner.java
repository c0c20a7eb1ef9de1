/*
 * Holds a MainActivity and a position, and when run calls refreshFragment with that position, so
 * the refresh can be posted as a Runnable.
 */
package com.jalvelix.android.page.home;

final class MainActivityPositionRunner implements Runnable {
    private final MainActivity activity;
    /**
     * Copied at construction, so later changes to the caller's variable do not affect run().
     */
    private final int position;

    private MainActivityPositionRunner(MainActivity mainActivity, int position) {
        this.activity = mainActivity;
        this.position = position;
    }

    public static Runnable create(MainActivity mainActivity, int position) {
        return new MainActivityPositionRunner(mainActivity, position);
    }

    private static Runnable newInstance(MainActivity mainActivity, int position) {
        return new MainActivityPositionRunner(mainActivity, position);
    }

    @Override
    public void run() {
        this.activity.refreshFragment(this.position);
    }
}
