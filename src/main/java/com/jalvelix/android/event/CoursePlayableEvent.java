package com.jalvelix.android.event;

/**
 * Tells the curriculum that the course may now be played (e.g. after it was bought). Has no fields.
 */
public class CoursePlayableEvent {
}
