/*
 * Only sets item offsets and draws nothing: a right gap between neighbouring items and a bottom
 * gap under every item.
 */
package com.jalvelix.android.page.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal spacing after every item but the last, and vertical spacing under every item.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item gets no right gap. With 5 items, positions 0 to 3 get horizontalSpacing
        // and position 4 gets 0.
        outRect.right = position < state.getItemCount() - 1 ? horizontalSpacing : 0;
        outRect.bottom = verticalSpacing;
    }
}
