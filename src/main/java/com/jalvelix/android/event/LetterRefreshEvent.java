package com.jalvelix.android.event;

/**
 * Asks the letter list to reload, e.g. after a push message arrived. Has no fields.
 */
public class LetterRefreshEvent {
}
