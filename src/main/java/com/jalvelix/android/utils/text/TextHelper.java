package com.jalvelix.android.utils.text;

import android.support.annotation.Nullable;

/**
 * Text helpers of the search result lists.
 */
public class TextHelper {

    private TextHelper() {
    }

    /**
     * See {@link StringUtils#toNonNullString}.
     */
    public static String toNonNullString(@Nullable String str) {
        return StringUtils.toNonNullString(str);
    }
}
