package com.jalvelix.android.event;

/**
 * Asks the course comment list to reload. Has no fields.
 */
public class CommentRefreshEvent {
}
