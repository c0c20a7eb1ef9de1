/*
 * Provider that keeps a span count and creates a new vertical GridLayoutManager with it on each
 * call through LayoutManagers.createGridLayoutManager.
 */
package com.jalvelix.android.internal.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 默认垂直{@link android.support.v7.widget.GridLayoutManager}
 */
final class GridProvider implements LayoutManagers.LayoutManagerProvider {

    private final int spanCount;

    private GridProvider(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * spanCount is not checked here; GridLayoutManager rejects values below 1 when the manager is
     * built.
     */
    public static LayoutManagers.LayoutManagerProvider of(int spanCount) {
        return newInstance (spanCount);
    }

    private static LayoutManagers.LayoutManagerProvider newInstance(int spanCount) {
        return new GridProvider (spanCount);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return LayoutManagers.createGridLayoutManager (spanCount, context);
    }
}
