package com.jalvelix.android.event;

/**
 * A course's favored state changed outside its detail page. Posted sticky, so a detail page that
 * opens later still applies it.
 */
public class TaskTopFavorEvent {

    private final String courseId;
    private final boolean favored;

    public TaskTopFavorEvent(String courseId, boolean favored) {
        this.courseId = courseId;
        this.favored = favored;
    }

    public String getCourseId() {
        return courseId;
    }

    public boolean isFavored() {
        return favored;
    }
}
