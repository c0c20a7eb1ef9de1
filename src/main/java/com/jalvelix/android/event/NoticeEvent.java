/*
 * Carries one notice message string, fixed at construction and reachable only through its getter.
 */
package com.jalvelix.android.event;

/**
 * notice event.
 */

public class NoticeEvent {

    private String message;

    public NoticeEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
