/*
 * Callbacks for a paged list of message letters: one delivers a page with refresh and hasMore
 * flags, the other reports an unread count.
 */
package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.trans.resp.data.letter.Letter;
import com.jalvelix.android.page.IContentLoadView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public interface MessageLettersView extends IContentLoadView {
    public static final Companion Companion = new Companion(null);
    /**
     * The Companion also declares PAGE_SIZE as 16, so a change here must be made there as well.
     */
    public static final int PAGE_SIZE = 16;

    void bindMessageLetters(boolean refresh, @NotNull List<Letter> list, boolean hasMore);

    void updateUnread(int unread);

    public static final class Companion {
        public static final int PAGE_SIZE = 16;

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
