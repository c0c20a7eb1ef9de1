/*
 * Adds vertical gaps to the dashboard menu by asking DashboardAdapter for each row's group and
 * opening a gap wherever the group changes.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.jalvelix.android.R;

/**
 * A gap above every row of the dashboard menu that starts a new group (and under the header).
 */
public class MenuItemDecoration extends RecyclerView.ItemDecoration {

    private final int groupSpacing;

    public MenuItemDecoration(Context context) {
        // The gap height is the content block vertical margin dimension, in pixels.
        groupSpacing = context.getResources().getDimensionPixelSize(R.dimen.content_block_vertical_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Skips the header (position 0), views with no adapter position (-1), and lists backed by
        // any other adapter.
        if (position <= 0 || !(adapter instanceof DashboardAdapter)) {
            return;
        }
        DashboardAdapter menu = (DashboardAdapter) adapter;
        // Position 1 always gets the gap, which places it under the header. Later rows get it only
        // on a group change, so groups 0, 0, 1 at positions 1 to 3 give gaps above rows 1 and 3.
        if (position == 1 || menu.getGroup(position) != menu.getGroup(position - 1)) {
            outRect.top = groupSpacing;
        }
    }
}
