package com.jalvelix.android.data.sharing;

import android.content.Context;

import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.prefs.AppPrefs;

/**
 * Sharing patterns (title, text, link, image of a share) stored in AppPrefs, by name.
 */
public final class SharingRepository {

    private final AppPrefs prefs;

    private SharingRepository(Context context) {
        this.prefs = AppPrefs.getInstance(context);
    }

    public static SharingRepository getInstance(Context context) {
        return new SharingRepository(context);
    }

    /**
     * null when no pattern of that name is stored.
     */
    public SharingPattern getPattern(String name) {
        return prefs.getSharingPattern(name);
    }
}
