package com.jalvelix.android.event;

/**
 * 微课分享事件
 */
public class VideoPlayEvent {

    private String videoId;
    private int eventCode;
    private int progress;
    private int duration;
    private boolean enabled;

    /**
     * In this progress form, eventCode stays 0 and enabled stays false.
     */
    public VideoPlayEvent(String videoId, int progress, int duration) {
        this.videoId = videoId;
        this.progress = progress;
        this.duration = duration;
    }

    /**
     * The code forms leave progress and duration at 0.
     */
    public VideoPlayEvent(String videoId, int eventCode) {
        this.videoId = videoId;
        this.eventCode = eventCode;
    }

    public VideoPlayEvent(String videoId, int eventCode, boolean enabled) {
        this.videoId = videoId;
        this.eventCode = eventCode;
        this.enabled = enabled;
    }

    /**
     * Neither progress nor duration is checked, so progress may exceed duration.
     */
    public int getProgress() {
        return progress;
    }

    public int getDuration() {
        return duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getEventCode() {
        return eventCode;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
