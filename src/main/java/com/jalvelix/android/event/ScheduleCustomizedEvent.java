package com.jalvelix.android.event;

/**
 * Posted after the user customized a course schedule. Has no fields.
 */
public class ScheduleCustomizedEvent {
}
