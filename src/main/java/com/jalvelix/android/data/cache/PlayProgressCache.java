package com.jalvelix.android.data.cache;

import android.content.Context;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.prefs.AppPrefs;

import java.util.List;
import java.util.Map;

/**
 * Which lessons of a course's audio were listened to, kept in AppPrefs by course and lesson uri.
 */
public final class PlayProgressCache {

    private final AppPrefs prefs;

    private PlayProgressCache(Context context) {
        this.prefs = AppPrefs.getInstance(context);
    }

    public static PlayProgressCache get(Context context) {
        return new PlayProgressCache(context);
    }

    /**
     * Lesson uri to read flag; null when nothing is stored for the course.
     */
    public Map<String, Boolean> getReadStatus(String courseId) {
        return prefs.getCourseReadStatus(courseId);
    }

    public void saveReadStatus(String courseId, List<CourseInfo.Course> lessons) {
        prefs.saveCourseReadStatus(courseId, lessons);
    }
}
