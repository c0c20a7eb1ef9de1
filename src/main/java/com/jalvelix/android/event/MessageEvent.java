/*
 * Carries one message string, set at construction and exposed read-only with no setter.
 */
package com.jalvelix.android.event;

/**
 * message event model.
 */

public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
