/*
 * Adds spacing to a two-column grid. The horizontal offset is split unevenly by column: with an
 * offset of 20, even positions get 10 on the left and 20 on the right, and odd positions get 20
 * and 10. Every item gets the vertical offset both above and below.
 */
package com.jalvelix.android.widget.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a two-column grid: even positions are the left column, odd positions the right one.
 */
public class MarginGridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalOffset;
    private final int mVerticalOffset;

    public MarginGridSpaceDecoration(int horizontalOffset, int verticalOffset) {
        this.mHorizontalOffset = horizontalOffset;
        this.mVerticalOffset = verticalOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Integer division rounds down, so an offset of 21 gives 10. A view with no adapter
        // position (-1) takes the odd-column values, because -1 % 2 is -1 in Java.
        outRect.left = itemPosition % 2 == 0 ? mHorizontalOffset / 2 : mHorizontalOffset;
        outRect.right = itemPosition % 2 == 0 ? mHorizontalOffset : mHorizontalOffset / 2;
        outRect.top = mVerticalOffset;
        outRect.bottom = mVerticalOffset;
    }

}
