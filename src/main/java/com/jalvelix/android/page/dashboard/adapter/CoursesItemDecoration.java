/*
 * Adds a bottom gap of content_block_vertical_margin under every course row except the last.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.jalvelix.android.R;

/**
 * Spacing under every course row except the last.
 */
public class CoursesItemDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpacing;

    public CoursesItemDecoration(Context context) {
        // The dimension is read once, in pixels, when the decoration is created.
        bottomSpacing = context.getResources().getDimensionPixelSize(R.dimen.content_block_vertical_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 3 items, positions 0 and 1 get the gap and position 2 gets none; a view with no
        // adapter position (-1) also gets the gap.
        outRect.bottom = (position < state.getItemCount() - 1) ? bottomSpacing : 0;
    }
}
