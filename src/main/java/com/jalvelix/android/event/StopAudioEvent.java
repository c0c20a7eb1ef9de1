/*
 * Abstract value type for a stop-audio event carrying a tag and a source; its builder() returns
 * AutoValueStopAudioEvent's Builder, which does the null and completeness checks.
 */
package com.jalvelix.android.event;

import com.google.auto.value.AutoValue;

/**
 * EventTag: 停止音频
 */
@AutoValue
public abstract class StopAudioEvent {

    public static final int DEFAULT_EVENT_TAG = 3;

    public abstract int getEventTag();
    public abstract String getFrom();

    public static StopAudioEvent.Builder builder() {
        // Presets both properties, the tag to DEFAULT_EVENT_TAG, so calling build() right away
        // never reaches the missing-property check.
        return new AutoValueStopAudioEvent.Builder()
                .setEventTag(DEFAULT_EVENT_TAG)
                .setFrom("");
    }

    public static abstract class Builder {
        public abstract Builder setEventTag(int eventTag);
        public abstract Builder setFrom(String from);
        public abstract StopAudioEvent build();
    }

}
