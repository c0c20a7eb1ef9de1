package com.jalvelix.android.internal.base.adapter;

import android.view.View;

/**
 * A new instance is created per bind, holding the item bound to the row, so a row moved by an
 * insert or remove still reports the item it shows. Clicks are forwarded to the adapter, which
 * does the debouncing and dispatch.
 */
final class PositionClickListener implements View.OnClickListener {

    private final ConvertRecyclerAdapter adapter;
    private final Object item;

    private PositionClickListener(ConvertRecyclerAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener of(ConvertRecyclerAdapter adapter, Object item) {
        return PositionClickListener.create(adapter, item);
    }

    private static View.OnClickListener create(ConvertRecyclerAdapter adapter, Object item) {
        return new PositionClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.handleItemClick(item, v);
    }
}
