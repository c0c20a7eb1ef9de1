/*
 * Click handler that keeps one list given at creation. On click it passes the list, with the
 * clicked view, to the adapter's onBannerThirdClick. Element types are not checked, because List
 * is raw.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import java.util.List;

final class ListThirdClickListener implements View.OnClickListener {

    private final DiscoverAdapter adapter;
    private final List items;

    private ListThirdClickListener(DiscoverAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    /**
     * Only the reference is kept, so the list's contents are read as they stand when the click
     * happens.
     */
    public static View.OnClickListener create(DiscoverAdapter adapter, List items) {
        return new ListThirdClickListener(adapter, items);
    }

    private static View.OnClickListener newListener(DiscoverAdapter adapter, List items) {
        return new ListThirdClickListener(adapter, items);
    }

    @Override
    public void onClick(View view) {
        adapter.onBannerThirdClick(items, view);
    }
}
