package com.jalvelix.android.utils.text;

import android.text.TextUtils;

/**
 * Emptiness checks of values before they are sent.
 */
public class CollectionUtilsHolder {

    private CollectionUtilsHolder() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmptyString(String str) {
        return TextUtils.isEmpty(str);
    }
}
