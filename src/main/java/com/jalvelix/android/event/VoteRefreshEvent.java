package com.jalvelix.android.event;

/**
 * Asks the discovery page to reload its vote. Has no fields.
 */
public class VoteRefreshEvent {
}
