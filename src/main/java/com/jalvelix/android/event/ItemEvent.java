/*
 * Immutable value with a name, an enabled flag and a count, built through the builder that
 * AutoValue generates.
 */
package com.jalvelix.android.event;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ItemEvent {

    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;

    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract int getCount();

    /**
     * The generated build throws IllegalStateException if any of the three setters was not called,
     * and setName rejects null because the name is not marked nullable.
     */
    public static ItemEvent.ItemEventBuilder builder() {
        return new AutoValue_ItemEvent.Builder();
    }

    @AutoValue.Builder
    public abstract static class ItemEventBuilder {
        public abstract ItemEventBuilder setCount(int count);

        public abstract ItemEventBuilder setName(String name);

        public abstract ItemEventBuilder setEnabled(boolean enabled);

        public abstract ItemEvent build();
    }
}
