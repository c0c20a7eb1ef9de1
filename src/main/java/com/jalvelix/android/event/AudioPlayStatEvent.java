package com.jalvelix.android.event;

/**
 * Play state of the audio player for the discovery page: the name of what plays, the state
 * (1 playing, 2 paused, 3 finished) and the tag (1: an assembled playlist).
 */
public class AudioPlayStatEvent {

    private final String name;
    private final int state;
    private final int tag;

    public AudioPlayStatEvent(String name, int state, int tag) {
        this.name = name;
        this.state = state;
        this.tag = tag;
    }

    public String name() {
        return name;
    }

    public int state() {
        return state;
    }

    public int tag() {
        return tag;
    }
}
