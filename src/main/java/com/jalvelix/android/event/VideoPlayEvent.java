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
     * 1 marks the in-video exercise events (1010 progress, 1011 answered, 1013 question audio,
     * 1014 choice made), which carry the fields below; 0 for the others.
     */
    private int type;
    private Object data;
    private String questionId;
    private String answer;
    private int index;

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
     * Exercise form with the playback position, e.g. 1010.
     */
    public VideoPlayEvent(int eventCode, int progress) {
        this.eventCode = eventCode;
        this.progress = progress;
    }

    /**
     * Exercise form with the answered questions, e.g. 1011.
     */
    public VideoPlayEvent(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    /**
     * Exercise form for a chosen answer, e.g. 1014.
     */
    public VideoPlayEvent(int eventCode, int index, String questionId, String answer) {
        this.eventCode = eventCode;
        this.index = index;
        this.questionId = questionId;
        this.answer = answer;
    }

    /**
     * Changes this event in place and returns it, so it chains after a constructor.
     */
    public VideoPlayEvent setType(int type) {
        this.type = type;
        return this;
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

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /**
     * The (String, int) form carries the question audio's url in place of the video id (1013).
     */
    public String getAudioUrl() {
        return videoId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public int getIndex() {
        return index;
    }
}
