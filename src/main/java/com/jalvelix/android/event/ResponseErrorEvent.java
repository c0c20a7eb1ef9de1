package com.jalvelix.android.event;

/**
 * A request failed. Has no fields; list pages react by its type alone.
 */
public class ResponseErrorEvent {
}
