package com.jalvelix.android.event;

/**
 * Posted after the user voted. Has no fields.
 */
public class VoteSubmittedEvent {
}
