/*
 * Click handler that keeps one list given at creation. On click it hands the list, with the
 * clicked view, to the adapter's onBannerFirstClick. The raw List type means element types are not
 * checked here.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import java.util.List;

final class ListClickListener implements View.OnClickListener {

    private final DiscoverAdapter adapter;
    private final List items;

    private ListClickListener(DiscoverAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    /**
     * Only the reference is stored, so changes made later to the same list are seen at click time.
     */
    public static View.OnClickListener create(DiscoverAdapter adapter, List items) {
        return new ListClickListener(adapter, items);
    }

    private static View.OnClickListener newListener(DiscoverAdapter adapter, List items) {
        return new ListClickListener(adapter, items);
    }

    @Override
    public void onClick(View view) {
        adapter.onBannerFirstClick(items, view);
    }
}
