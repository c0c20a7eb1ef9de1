package com.jalvelix.android.event;

/**
 * A lesson of a course schedule was finished: the lesson's name and its index in the schedule.
 */
public class ScheduleItemFinishedEvent {

    private final String name;
    private final int index;

    public ScheduleItemFinishedEvent(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
