/*
 * Holds a MainActivity and, when run, calls its navigateToCourses(). This turns that navigation
 * into a Runnable that can be posted or scheduled instead of invoked at once.
 */
package com.jalvelix.android.page.home;

final class MainActivityCoursesRunner implements Runnable {
    private final MainActivity activity;

    private MainActivityCoursesRunner(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Runnable create(MainActivity mainActivity) {
        return new MainActivityCoursesRunner(mainActivity);
    }

    private static Runnable newInstance(MainActivity mainActivity) {
        return new MainActivityCoursesRunner(mainActivity);
    }

    @Override
    public void run() {
        this.activity.navigateToCourses();
    }
}
