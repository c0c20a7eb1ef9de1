/*
 * Puts an equal left and right inset on every item, which defaults to 0. It also puts a vertical
 * gap beneath each item except the last, so n items get n-1 gaps.
 */
package com.jalvelix.android.widget.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MarginSpaceDecoration extends RecyclerView.ItemDecoration {
    protected final int mHorizontalOffset;
    protected final int mVerticalOffset;


    public MarginSpaceDecoration(int verticalOffset) {
        this(0, verticalOffset);
    }

    public MarginSpaceDecoration(int horizontalOffset, int verticalOffset) {
        this.mHorizontalOffset = horizontalOffset;
        this.mVerticalOffset = verticalOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = mHorizontalOffset;
        outRect.right = mHorizontalOffset;
        // For 3 items, positions 0 and 1 get mVerticalOffset below them and position 2 gets 0.
        outRect.bottom = parent.getChildAdapterPosition(view) < state.getItemCount() - 1 ? mVerticalOffset : 0;
    }

}
