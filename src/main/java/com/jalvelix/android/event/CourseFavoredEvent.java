package com.jalvelix.android.event;

/**
 * The course page changed the course's favored state; subscribers of FavorsChangeEvent receive it
 * as a type 0 change.
 */
public class CourseFavoredEvent extends FavorsChangeEvent {

    public CourseFavoredEvent(String courseId, boolean favored) {
        super(courseId, 0, favored);
    }
}
