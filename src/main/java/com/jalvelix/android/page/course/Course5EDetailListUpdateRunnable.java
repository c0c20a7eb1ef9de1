/*
 * Runnable that passes the list captured by create to the activity's showSubCourseList. The list
 * reference is stored, not copied, so any change made to it before run is what the activity
 * receives.
 */
package com.jalvelix.android.page.course;

import java.util.List;

final class Course5EDetailListUpdateRunnable implements Runnable {

    private final Course5EDetailActivity activity;
    private final List items;

    private Course5EDetailListUpdateRunnable(Course5EDetailActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        activity.showSubCourseList(items);
    }

    public static Runnable create(Course5EDetailActivity activity, List items) {
        return new Course5EDetailListUpdateRunnable(activity, items);
    }
}
