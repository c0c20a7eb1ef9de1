/*
 * When run, calls animateShareTipOut on the CourseBottomMenuBar given to create, so that call can
 * be posted with a delay. Each call to create makes a new instance.
 */
package com.jalvelix.android.page.course.views;

final class CourseBottomMenuBarShowRunnable implements Runnable {
    private final CourseBottomMenuBar owner;

    private CourseBottomMenuBarShowRunnable(CourseBottomMenuBar bar) {
        owner = bar;
    }

    public static Runnable create(CourseBottomMenuBar bar) {
        return new CourseBottomMenuBarShowRunnable(bar);
    }

    private static Runnable createCopy(CourseBottomMenuBar bar) {
        return new CourseBottomMenuBarShowRunnable(bar);
    }

    @Override
    public void run() {
        owner.animateShareTipOut();
    }
}
