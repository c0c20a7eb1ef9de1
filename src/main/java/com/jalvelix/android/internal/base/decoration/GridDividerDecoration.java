package com.jalvelix.android.internal.base.decoration;

/**
 * Dividers between the cells of a grid, and margins along its edges, drawn in one colour: the
 * gaps of SpacingItemDecoration, painted.
 */
public class GridDividerDecoration extends SpacingItemDecoration {

    public GridDividerDecoration(int horizontalSpacing, int verticalSpacing, int edgeSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, edgeSpacing, color);
    }
}
