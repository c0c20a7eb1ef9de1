/*
 * Gives each RecyclerView row a bottom offset of one content block margin, and the last row an
 * offset of zero. The margin is read from resources once, in the constructor, as whole pixels.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.jalvelix.android.R;

/**
 * Spacing under every followed talent's row except the last.
 */
class FollowingItemDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpacing;

    FollowingItemDecoration(Context context) {
        bottomSpacing = context.getResources().getDimensionPixelSize(R.dimen.content_block_vertical_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get bottomSpacing and position 4 gets 0.
        outRect.bottom = (position < state.getItemCount() - 1) ? bottomSpacing : 0;
    }
}
