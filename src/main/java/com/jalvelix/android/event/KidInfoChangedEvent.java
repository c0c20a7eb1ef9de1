package com.jalvelix.android.event;

/**
 * Posted after a child's profile was edited. Has no fields.
 */
public class KidInfoChangedEvent {
}
