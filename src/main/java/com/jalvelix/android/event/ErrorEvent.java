package com.jalvelix.android.event;

/**
 * A request failed. Has no fields; pages that list data react by its type alone.
 */
public class ErrorEvent {
}
