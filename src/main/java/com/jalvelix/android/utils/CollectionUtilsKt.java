package com.jalvelix.android.utils;

import org.jetbrains.annotations.Nullable;

import java.util.Collection;

@kotlin.Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\0\n\u0002\u0010\b\n\u0002\u0010\u001e\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u001a\u0012\u0010\0\u001a\u00020\u0001*\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0002\u001a\u0012\u0010\u0004\u001a\u00020\u0005*\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0002\u001a\u0012\u0010\u0006\u001a\u00020\u0005*\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0002\u00a8\u0006\u0007", d2 = {"capacity",
        "", "", "", "empty", "", "notEmpty", "app_RCRelease"})
public final class CollectionUtilsKt
{
    public static final boolean empty(@Nullable final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
    
    public static final boolean notEmpty(@Nullable final Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
    
    public static final int capacity(@Nullable final Collection<?> collection) {
        int size;
        if (collection != null) {
            size = collection.size();
        }
        else {
            size = 0;
        }
        return size;
    }
}
