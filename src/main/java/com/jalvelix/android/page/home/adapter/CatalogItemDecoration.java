package com.jalvelix.android.page.home.adapter;

/**
 * The line of the given size and color under every catalog row.
 */
public class CatalogItemDecoration extends DividerDecoration {

    public CatalogItemDecoration(int size, int color) {
        super(size, color);
    }
}
