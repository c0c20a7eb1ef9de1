package com.jalvelix.android.storage.local;

import android.content.Context;

import com.jalvelix.android.model.biz.course.RemindEvent;
import com.jalvelix.android.prefs.AppPrefs;

/**
 * Course schedule reminders, stored in AppPrefs: whether a schedule reminds and at what time.
 */
public final class CourseRemindStore {

    private final AppPrefs prefs;

    private CourseRemindStore(Context context) {
        this.prefs = AppPrefs.getInstance(context);
    }

    public static CourseRemindStore getInstance(Context context) {
        return new CourseRemindStore(context);
    }

    public void setCourseRemind(String scheduleId, boolean remind) {
        prefs.setCourseRemind(scheduleId, remind);
    }

    /**
     * Replaces the reminder stored under the event's id.
     */
    public void saveRemindEvent(RemindEvent event) {
        prefs.saveRemindEvent(event);
    }
}
