package com.jalvelix.android.internal.base.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers between the cells of a grid, and margins along its edges, drawn in one colour.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int edgeSpacing;
    private final Paint paint = new Paint();

    /**
     * @param horizontalSpacing px between two columns
     * @param verticalSpacing   px between two rows
     * @param edgeSpacing       px between the items and the list's left, right and bottom edges
     * @param color             colour painted in the gaps
     */
    public GridDividerDecoration(int horizontalSpacing, int verticalSpacing, int edgeSpacing, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeSpacing = edgeSpacing;
        paint.setColor(color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = spanCount(parent);
        int column = position % spans;
        // each column gives up the same width, so all columns stay equally wide
        int total = 2 * edgeSpacing + (spans - 1) * horizontalSpacing;
        int left = edgeSpacing + column * horizontalSpacing - column * total / spans;
        int right = total / spans - left;
        outRect.set(left, position < spans ? 0 : verticalSpacing, right, 0);
        int itemCount = state.getItemCount();
        if (itemCount > 0 && position >= itemCount - ((itemCount - 1) % spans + 1)) {
            outRect.bottom = edgeSpacing;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // the decorated area minus the item itself: the gaps around it
            canvas.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
            canvas.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
            canvas.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            canvas.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), paint);
        }
    }
}
