/*
 * Null check for HomepageSections: isValid is true for any non-null instance and ignores its
 * contents.
 */
package com.jalvelix.android.model.biz.home;

import org.jetbrains.annotations.Nullable;

public final class HomepageSectionsKt {
    public static final boolean isValid(@Nullable HomepageSections homepageSections) {
        return homepageSections != null;
    }
}
