package com.jalvelix.android.internal.base.adapter;

import android.view.View;

/**
 * A new instance is created per bind, holding that bind's position. Clicks are forwarded to the
 * adapter, which does the debouncing and dispatch.
 */
final class PositionClickListener implements View.OnClickListener {

    private final ConvertRecyclerAdapter adapter;
    private final int position;

    private PositionClickListener(ConvertRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener of(ConvertRecyclerAdapter adapter, int position) {
        return PositionClickListener.create(adapter, position);
    }

    private static View.OnClickListener create(ConvertRecyclerAdapter adapter, int position) {
        return new PositionClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.handleItemClick(position, v);
    }
}
