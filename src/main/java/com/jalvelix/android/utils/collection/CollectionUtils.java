package com.jalvelix.android.utils.collection;

import android.support.annotation.aa;

import java.util.Collection;

/**
 * Null-tolerant helpers: a null collection counts as empty, with size 0.
 */
public class CollectionUtils {

    public static boolean isEmpty(@aa Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(@aa Collection collection) {
        return !isEmpty(collection);
    }

    public static int size(@aa Collection collection) {
        return collection != null ? collection.size() : 0;
    }

}
