package com.jalvelix.android.utils;

@kotlin.Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\0\n\u0002\u0010\r\n\u0002\u0010\u000e\n\0\u001a\f\u0010\0\u001a\u00020\u0001*\u0004\u0018\u00010\u0001\u001a\f\u0010\0\u001a\u00020\u0002*\u0004\u0018\u00010\u0002\u00a8\u0006\u0003", d2 = {"value",
        "", "", "app_RCRelease"})
public final class NullSafeKt {
    @org.jetbrains.annotations.NotNull
    public static final String nullToEmpty(@org.jetbrains.annotations.Nullable String value) {
        return value != null ? value : "";
    }

    @org.jetbrains.annotations.NotNull
    public static final CharSequence nullToEmpty(@org.jetbrains.annotations.Nullable CharSequence value) {
        return value != null ? value : "";
    }
}
