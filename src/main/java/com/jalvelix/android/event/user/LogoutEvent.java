package com.jalvelix.android.event.user;

/**
 * Posted after the user logged out. Has no fields.
 */
public class LogoutEvent {
}
