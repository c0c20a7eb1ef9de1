/*
 * Immutable StopAudioEvent holding an event tag and a source string, created only through the
 * nested Builder because the constructor is private. StopAudioEvent.builder() returns that Builder
 * with both properties preset, so callers override only what they need and then call build().
 */
package com.jalvelix.android.event;

/**
 * AutoValue Class
 *
 * @see StopAudioEvent
 */
final class AutoValueStopAudioEvent extends StopAudioEvent {

    private final int eventTag;
    private final String from;

    private AutoValueStopAudioEvent(int eventTag, String from) {
        this.eventTag = eventTag;
        this.from = from;
    }

    @Override
    public int getEventTag() {
        return eventTag;
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public String toString() {
        return "StopAudioEvent{eventTag=" + eventTag + ", from=" + from + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StopAudioEvent) {
            StopAudioEvent that = (StopAudioEvent) o;
            // Accepts any StopAudioEvent through its getters, not only this class; from is never
            // null here because setFrom rejects null.
            return eventTag == that.getEventTag() && from.equals(that.getFrom());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses exactly the two fields that equals compares, so equal events produce equal hash
        // codes.
        return (eventTag ^ 0xf4243) * 1000003 ^ from.hashCode();
    }

    static final class Builder extends StopAudioEvent.Builder {
        /**
         * Boxed so that null can mean never set, which build() reports; an int would silently
         * default to 0.
         */
        private Integer eventTag;
        private String from;

        @Override
        public StopAudioEvent.Builder setEventTag(int eventTag) {
            this.eventTag = eventTag;
            return this;
        }

        @Override
        public StopAudioEvent.Builder setFrom(String from) {
            if (from == null) {
                throw new NullPointerException("Null from");
            }
            this.from = from;
            return this;
        }

        @Override
        public StopAudioEvent build() {
            // Collects every unset property name so that one exception lists them all; a bare
            // Builder gives "Missing required properties: eventTag from".
            String missing = "";
            if (eventTag == null) {
                missing = missing + " eventTag";
            }
            if (from == null) {
                missing = missing + " from";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValueStopAudioEvent(eventTag, from);
        }
    }

}
