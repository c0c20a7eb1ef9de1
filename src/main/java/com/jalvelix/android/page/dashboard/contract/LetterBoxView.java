/*
 * Callback for showing an unread-letter count, plus a key constant.
 */
package com.jalvelix.android.page.dashboard.contract;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public interface LetterBoxView {
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String EXTRA_UNREAD_LETTER = "extra_unread_letter";

    /**
     * Repeats the interface's constant, so both access paths read the same string.
     */
    public static final class Companion {
        @NotNull
        public static final String EXTRA_UNREAD_LETTER = "extra_unread_letter";

        private Companion() {
        }

        /**
         * The marker argument is unused, and the interface passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    void updateIndicateUnread(int unread);
}
