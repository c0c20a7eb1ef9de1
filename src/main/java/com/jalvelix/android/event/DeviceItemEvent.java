/*
 * Reports that a Cling DeviceItem was added or removed, using STATE_ADDED or STATE_REMOVED. Both
 * the state and the device are fixed at construction.
 */
package com.jalvelix.android.event;

import org.fourthline.cling.dmp.DeviceItem;

/**
 * device item event.
 */

public class DeviceItemEvent {

    public static final int STATE_ADDED = 0;

    public static final int STATE_REMOVED = 1;

    private int state;

    private DeviceItem device;

    public DeviceItemEvent(int state, DeviceItem device) {
        this.state = state;
        this.device = device;
    }

    public DeviceItem getDevice() {
        return device;
    }

    public int getState() {
        return state;
    }
}
