/*
 * Reserves space under every item and paints a line of one color in it, spanning the list's width
 * inside its horizontal padding.
 */
package com.jalvelix.android.page.home.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given size and color under every item.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();

    public DividerDecoration(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so each item gains size pixels below it and nothing else.
        outRect.bottom = size;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line fills the gap reserved by getItemOffsets: with size 2 and a child ending at
            // y 100, the rectangle covers y 100 to 102.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
