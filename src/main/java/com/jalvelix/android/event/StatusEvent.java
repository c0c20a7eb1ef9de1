/*
 * Reports a connection status, STATUS_CONNECTED or STATUS_DISCONNECTED, with an optional integer
 * code. The one-argument constructor leaves the code at 0.
 */
package com.jalvelix.android.event;

/**
 * status event.
 */

public class StatusEvent {

    public static final int STATUS_CONNECTED = 1;

    public static final int STATUS_DISCONNECTED = 0;

    private int status;

    private int code;

    public StatusEvent(int status) {
        this.status = status;
    }

    public StatusEvent(int status, int code) {
        this.status = status;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
