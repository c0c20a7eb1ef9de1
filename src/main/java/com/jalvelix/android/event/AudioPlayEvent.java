package com.jalvelix.android.event;

/**
 * A command of the course audio view to its host, which plays the audio: the audio's uri, the
 * command code (0 pause, 1 resume, 2 seek, 3 play a new source, 4 dragged to the end) and, for the
 * seek-bar codes, the seek-bar progress.
 */
public class AudioPlayEvent {

    private final String mediaUri;
    private final int position;
    private final int code;

    public AudioPlayEvent(String mediaUri, int code) {
        this(mediaUri, 0, code);
    }

    public AudioPlayEvent(String mediaUri, int position, int code) {
        this.mediaUri = mediaUri;
        this.position = position;
        this.code = code;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public int getPosition() {
        return position;
    }

    public int getCode() {
        return code;
    }
}
