package com.jalvelix.android.event;

/**
 * A command of the course video view to the course schedule page, by code.
 */
public class CourseScheduleEvent {

    private final int code;

    public CourseScheduleEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
