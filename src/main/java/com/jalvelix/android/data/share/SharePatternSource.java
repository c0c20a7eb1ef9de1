package com.jalvelix.android.data.share;

import android.content.Context;

import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.prefs.AppPrefs;

/**
 * Sharing patterns (title, text, link, image of a share) stored in AppPrefs, by name.
 */
public final class SharePatternSource {

    private final AppPrefs prefs;

    private SharePatternSource(Context context) {
        this.prefs = AppPrefs.getInstance(context);
    }

    public static SharePatternSource fetch(Context context) {
        return new SharePatternSource(context);
    }

    /**
     * null when no pattern of that name is stored.
     */
    public SharingPattern getPattern(String name) {
        return prefs.getSharingPattern(name);
    }
}
