/*
 * Carries an event code with an enabled state; the code is fixed, but setEnabled changes this
 * instance, so every holder of it sees the change.
 */
package com.jalvelix.android.event;

/**
 * 切换显示效果事件
 */
public class ToggleEvent {

    private int eventCode;
    private boolean enabled;

    public ToggleEvent(int eventCode, boolean enabled) {
        this.eventCode = eventCode;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getEventCode() {
        return eventCode;
    }
}
