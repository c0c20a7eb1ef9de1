package com.jalvelix.android.data.local;

import android.content.Context;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.prefs.AppPrefs;

import java.util.List;
import java.util.Map;

/**
 * Play state of each video lesson of a course, kept in AppPrefs by course and lesson uri.
 */
public final class PlayStatusStore {

    private final AppPrefs prefs;

    private PlayStatusStore(Context context) {
        this.prefs = AppPrefs.getInstance(context);
    }

    public static PlayStatusStore getInstance(Context context) {
        return new PlayStatusStore(context);
    }

    /**
     * Lesson uri to play state; null when nothing is stored for the course.
     */
    public Map<String, Integer> loadPlayStatus(String courseId) {
        return prefs.getCoursePlayStatus(courseId);
    }

    public void savePlayStatus(String courseId, List<CourseInfo.Course> lessons) {
        prefs.saveCoursePlayStatus(courseId, lessons);
    }
}
