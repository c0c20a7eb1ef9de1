package com.jalvelix.android.utils.text;

import android.support.annotation.Nullable;

/**
 * Ids of list items as reported to analytics.
 */
public class ItemIdUtils {

    private ItemIdUtils() {
    }

    /**
     * The id itself, "" for null.
     */
    public static String toItemId(@Nullable String id) {
        return id == null ? "" : id;
    }
}
