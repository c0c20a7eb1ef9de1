/*
 * Immutable TitledEvent with an optional title and a required subtitle, created only through the
 * nested Builder. The title may be null at every stage, so equals and hashCode branch on it, while
 * setSubtitle rejects null and build() requires the subtitle to have been set. toString and the
 * error messages label the two fields taskName and taskId.
 */
package com.jalvelix.android.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * EventTag : 积分任务完成
 */
final class IntegralTaskFinishEvent extends TitledEvent {

    private final String title;
    private final String subtitle;

    private IntegralTaskFinishEvent(@Nullable String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String toString() {
        return "IntegralTaskFinishEvent{taskName=" + title + ", taskId=" + subtitle + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TitledEvent) {
            TitledEvent that = (TitledEvent) o;
            // A null title matches only a null title; any TitledEvent with the same pair compares
            // equal, not only this class.
            return (title == null ? that.getTitle() == null : title.equals(that.getTitle()))
                    && subtitle.equals(that.getSubtitle());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null title hashes as 0, which keeps the null case consistent with equals.
        return ((title == null ? 0 : title.hashCode()) ^ 0xf4243) * 1000003 ^ subtitle.hashCode();
    }

    static final class Builder extends TitledEvent.TitledEventBuilder {
        private String title;
        private String subtitle;

        @Override
        public TitledEvent.TitledEventBuilder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @Override
        public TitledEvent.TitledEventBuilder setSubtitle(String subtitle) {
            if (subtitle == null) {
                throw new NullPointerException("Null taskId");
            }
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public TitledEvent build() {
            // Only the subtitle is required; a builder with just setTitle called fails with
            // "Missing required properties: taskId".
            String missing = "";
            if (subtitle == null) {
                missing = missing + " taskId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new IntegralTaskFinishEvent(title, subtitle);
        }
    }

}
