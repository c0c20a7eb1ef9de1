package com.jalvelix.android.event;

/**
 * Refresh global widget
 */
public class RefreshSyncEvent {

}
