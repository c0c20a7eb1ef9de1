/*
 * Carries a live-play request whose eventCode says what to do; the shorter constructors leave
 * position at 0 and liveId null.
 */
package com.jalvelix.android.event;

/**
 * 播放直播事件
 */
public class LivePlayEvent {

    private int eventCode;
    private String liveId;
    private int position;

    public LivePlayEvent(String liveId, int position, int eventCode) {
        this.liveId = liveId;
        this.position = position;
        this.eventCode = eventCode;
    }

    public LivePlayEvent(String liveId, int eventCode) {
        this.liveId = liveId;
        this.eventCode = eventCode;
    }

    /**
     * In this code-only form liveId stays null and position stays 0, so receivers must not rely on
     * them.
     */
    public LivePlayEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getPosition() {
        return position;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getLiveId() {
        return liveId;
    }
}
