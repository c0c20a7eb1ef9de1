/*
 * Null-tolerant collection checks: a null collection counts as empty, so isEmpty returns true,
 * size returns 0, and isNotEmpty negates isEmpty.
 */
package com.jalvelix.android.utils.collection;

import android.support.annotation.Nullable;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(@Nullable Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Collection collection) {
        return !isEmpty(collection);
    }

    public static int size(@Nullable Collection collection) {
        return collection != null ? collection.size() : 0;
    }

}
