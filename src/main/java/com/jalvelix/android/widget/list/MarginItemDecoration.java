/*
 * Gives every list item the same left and right inset. Only the item at the last adapter position
 * gets a bottom offset, which defaults to 0, and no item gets a top offset.
 */
package com.jalvelix.android.widget.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    protected final int mHorizontalOffset;
    protected final int mFooterBottomOffset;

    public MarginItemDecoration(int horizontalOffset) {
        this(horizontalOffset, 0);
    }

    public MarginItemDecoration(int horizontalOffset, int footerBottomOffset) {
        this.mHorizontalOffset = horizontalOffset;
        this.mFooterBottomOffset = footerBottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = mHorizontalOffset;
        outRect.right = mHorizontalOffset;
        // For 10 items, only position 9 gets mFooterBottomOffset; all the others get 0.
        outRect.bottom = parent.getChildAdapterPosition(view) == state.getItemCount() - 1 ? mFooterBottomOffset : 0;
    }


}
