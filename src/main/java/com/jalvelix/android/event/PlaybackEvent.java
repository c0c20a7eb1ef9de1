package com.jalvelix.android.event;

/**
 * Playback state of the media service as the home screen sees it: the source type, the state
 * (1 playing, 2 paused, 3 completed) and the uri of the media.
 */
public class PlaybackEvent {

    private final int sourceType;
    private final int state;
    private final String mediaUri;

    public PlaybackEvent(int sourceType, int state, String mediaUri) {
        this.sourceType = sourceType;
        this.state = state;
        this.mediaUri = mediaUri;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getState() {
        return state;
    }

    public String getMediaUri() {
        return mediaUri;
    }
}
