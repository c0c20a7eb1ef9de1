package com.jalvelix.android.event;

/**
 * Asks the course schedule showcase to close. Has no fields.
 */
public class FinishEvent {
}
