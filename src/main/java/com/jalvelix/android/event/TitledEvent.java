/*
 * Immutable title and subtitle pair generated by AutoValue, where the title may be null and the
 * subtitle may not.
 */
package com.jalvelix.android.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TitledEvent {

    @Nullable
    public abstract String getTitle();

    @NonNull
    public abstract String getSubtitle();

    public static TitledEvent.TitledEventBuilder builder() {
        // Presets the subtitle to an empty string so that build succeeds when only a title, or
        // nothing, is set. Without it, build would throw IllegalStateException.
        return new AutoValue_TitledEvent.Builder().setSubtitle("");
    }

    @AutoValue.Builder
    public abstract static class TitledEventBuilder {
        public abstract TitledEvent.TitledEventBuilder setTitle(@Nullable String title);

        public abstract TitledEvent.TitledEventBuilder setSubtitle(@NonNull String subtitle);

        public abstract TitledEvent build();
    }

}
