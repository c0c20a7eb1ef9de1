package com.jalvelix.android.event;

/**
 * Posted when the course schedule page closes. Has no fields, so only the event's type carries any meaning.
 */
public class ActivityClosedEvent {
}
