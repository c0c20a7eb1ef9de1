package com.jalvelix.android.page.speech;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.jalvelix.android.page.speech.view.DebateView;

/**
 * Lays all debaters of a debate out in one row: the span count is the number of debaters. The row
 * sits inside the page's scrolling container, so it does not scroll by itself.
 */
final class ParticipantsLayoutManager extends GridLayoutManager {

    ParticipantsLayoutManager(Context context, DebateView debateView, int spanCount) {
        // A debate without debaters still needs one span.
        super(context, Math.max(1, spanCount));
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
