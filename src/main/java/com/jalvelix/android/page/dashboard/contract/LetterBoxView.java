package com.jalvelix.android.page.dashboard.contract;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\bf\u0018\0 \u00062\u00020\u0001:\u0001\u0006J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0007", d2 = {"Lcom/jalvelix/android/page/dashboard/viewport/ILetterBoxView;", "", "updateIndicateUnread", "", "unread", "", "Companion", "app_RCRelease"})
public interface LetterBoxView {
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String EXTRA_UNREAD_LETTER = "extra_unread_letter";

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/jalvelix/android/page/dashboard/viewport/ILetterBoxView$Companion;", "", "()V", "EXTRA_UNREAD_LETTER", "", "app_RCRelease"})
    public static final class Companion {
        @NotNull
        public static final String EXTRA_UNREAD_LETTER = "extra_unread_letter";

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    void updateIndicateUnread(int unread);
}
