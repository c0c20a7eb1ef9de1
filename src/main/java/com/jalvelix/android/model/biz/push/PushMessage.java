package com.jalvelix.android.model.biz.push;

import android.os.Bundle;

/**
 * A message received from the push service: its id (used to drop duplicates), type
 * ("notification" is shown in the status bar), title, text and extras (e.g. "action", the route
 * opened on click).
 */
public class PushMessage {

    private final String id;
    private final String type;
    private final String title;
    private final String content;
    private final Bundle extras;

    public PushMessage(String id, String type, String title, String content, Bundle extras) {
        this.id = id == null ? "" : id;
        this.type = type;
        this.title = title;
        this.content = content;
        this.extras = extras;
    }

    /**
     * Never null; "" when the message has no id.
     */
    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Bundle getExtras() {
        return extras;
    }
}
