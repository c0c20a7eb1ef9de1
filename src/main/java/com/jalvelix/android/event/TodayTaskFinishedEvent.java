package com.jalvelix.android.event;

/**
 * Today's task of a course schedule was finished: the task's name and its position.
 */
public class TodayTaskFinishedEvent {

    private final String name;
    private final int position;

    public TodayTaskFinishedEvent(String name, int position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
