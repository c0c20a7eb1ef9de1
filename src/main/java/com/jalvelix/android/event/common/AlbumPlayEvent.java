/*
 * An immutable record of an album picked for playback, created through its Builder: the setters
 * fill the builder in any order, and build() copies the three values into a new event, so later
 * builder changes do not affect it.
 */
package com.jalvelix.android.event.common;

/**
 * Another audio album was picked to play: its id and name and the uri of the audio started.
 */
public class AlbumPlayEvent {

    private final String albumId;
    private final String albumName;
    private final String mediaUri;

    private AlbumPlayEvent(Builder builder) {
        this.albumId = builder.albumId;
        this.albumName = builder.albumName;
        this.mediaUri = builder.mediaUri;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public static final class Builder {

        private String albumId;
        private String albumName;
        private String mediaUri;

        /**
         * Package-private, so code outside this package gets a builder only from
         * AlbumPlayEvent.builder().
         */
        Builder() {
        }

        public Builder setAlbumId(String albumId) {
            this.albumId = albumId;
            return this;
        }

        public Builder setAlbumName(String albumName) {
            this.albumName = albumName;
            return this;
        }

        public Builder setMediaUri(String mediaUri) {
            this.mediaUri = mediaUri;
            return this;
        }

        /**
         * No value is required: each unset one stays null in the event.
         */
        public AlbumPlayEvent build() {
            return new AlbumPlayEvent(this);
        }
    }
}
