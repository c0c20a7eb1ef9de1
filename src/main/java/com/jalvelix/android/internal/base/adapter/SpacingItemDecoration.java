package com.jalvelix.android.internal.base.adapter;

/**
 * Even gaps between the items of a grid (or a list, one column), and along its edges, painted in
 * one colour: the decoration package's SpacingItemDecoration under the name DebateActivity uses.
 */
public class SpacingItemDecoration extends com.jalvelix.android.internal.base.decoration.SpacingItemDecoration {

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int edgeSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, edgeSpacing, color);
    }
}
