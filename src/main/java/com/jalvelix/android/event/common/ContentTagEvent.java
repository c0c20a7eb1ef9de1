/*
 * A tag change of one content item, created through its Builder: id, type and tags are set in any
 * order and build() copies them into the event, where the id is read back through getAttached.
 */
package com.jalvelix.android.event.common;

import java.util.List;

/**
 * The tags of a content item changed: the item's id (read back as getAttached), its content type
 * (e.g. "com.jalvelix.android.content.TAG_TYPE_SPEECH_LIVE_ITEM") and the new tags.
 */
public class ContentTagEvent {

    private final String attached;
    private final String type;
    /**
     * Raw List, and the reference is kept as given, so later changes a caller makes to that list
     * show through getTags.
     */
    private final List tags;

    private ContentTagEvent(Builder builder) {
        this.attached = builder.id;
        this.type = builder.type;
        this.tags = builder.tags;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAttached() {
        return attached;
    }

    public String getType() {
        return type;
    }

    public List getTags() {
        return tags;
    }

    public static final class Builder {

        private String id;
        private String type;
        private List tags;

        Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder tags(List tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Nothing is checked; unset values stay null.
         */
        public ContentTagEvent build() {
            return new ContentTagEvent(this);
        }
    }
}
