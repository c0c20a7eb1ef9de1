/*
 * When run, calls animateShareTipIn on the CourseBottomMenuBar given to create, so that call can
 * be posted with a delay. Each call to create makes a new instance.
 */
package com.jalvelix.android.page.course.views;

final class CourseBottomMenuBarHideRunnable implements Runnable {
    private final CourseBottomMenuBar owner;

    private CourseBottomMenuBarHideRunnable(CourseBottomMenuBar bar) {
        owner = bar;
    }

    public static Runnable create(CourseBottomMenuBar bar) {
        return new CourseBottomMenuBarHideRunnable(bar);
    }

    private static Runnable createCopy(CourseBottomMenuBar bar) {
        return new CourseBottomMenuBarHideRunnable(bar);
    }

    @Override
    public void run() {
        owner.animateShareTipIn();
    }
}
