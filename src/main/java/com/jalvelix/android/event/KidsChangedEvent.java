package com.jalvelix.android.event;

/**
 * Posted after a child was removed from the user's profile. Has no fields.
 */
public class KidsChangedEvent {
}
