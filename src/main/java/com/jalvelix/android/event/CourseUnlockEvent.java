package com.jalvelix.android.event;

/**
 * course unlocked
 */
public class CourseUnlockEvent {

}
