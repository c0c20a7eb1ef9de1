/*
 * Runnable that calls the activity's checkTodayComplete with the list and ScheduleDayEvent
 * captured by create. Both references are stored, not copied, so the activity sees the list as it
 * stands when run executes, not as it was at creation.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.event.ScheduleDayEvent;

import java.util.List;

final class ProgressUpdateRunnable implements Runnable {

    private final CourseScheduleProgressActivity activity;
    private final List items;
    private final ScheduleDayEvent event;

    private ProgressUpdateRunnable(CourseScheduleProgressActivity activity, List items, ScheduleDayEvent event) {
        this.activity = activity;
        this.items = items;
        this.event = event;
    }

    @Override
    public void run() {
        activity.checkTodayComplete(items, event);
    }

    public static Runnable create(CourseScheduleProgressActivity activity, List items, ScheduleDayEvent event) {
        return new ProgressUpdateRunnable(activity, items, event);
    }
}
