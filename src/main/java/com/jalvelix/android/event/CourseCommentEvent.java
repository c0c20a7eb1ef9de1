package com.jalvelix.android.event;

/**
 * Asks the course page to open its comments. Has no fields.
 */
public class CourseCommentEvent {
}
