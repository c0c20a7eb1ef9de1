/*
 * Keeps PlayConfig objects in a HashMap keyed by track id, with no ordering. push stores a config
 * under its tag or an explicit id and replaces any earlier entry for that key. get reads an entry
 * without removing it, and pop reads and removes it.
 */
package com.jalvelix.android.model.biz.common.media;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PlayStack {

    private Map<String, PlayConfig> mTrackPlayStack;

    public PlayStack() {
        this.mTrackPlayStack = new HashMap<>();
    }

    public void push(PlayConfig config) {
        mTrackPlayStack.put(config.getTag(), config);
    }

    public void push(String trackId, PlayConfig config) {
        mTrackPlayStack.put(trackId, config);
    }

    public PlayConfig get(String trackId) {
        return trackId == null ? null : mTrackPlayStack.get(trackId);
    }

    public PlayConfig pop(String trackId) {
        PlayConfig value = null;
        // A null or empty id returns null without touching the map.
        if (!TextUtils.isEmpty(trackId)) {
            value = mTrackPlayStack.get(trackId);
            if (value != null)
                mTrackPlayStack.remove(trackId);
        }
        return value;
    }
}
