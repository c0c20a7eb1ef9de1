/*
 * Immutable provider for staggered grids: it keeps a span count and orientation and builds a new
 * StaggeredGridLayoutManager from them on each call through
 * LayoutManagers.createStaggeredLayoutManager. Instances come only from of, which passes straight
 * to the private newInstance and constructor.
 */
package com.jalvelix.android.internal.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 瀑布流 {@link android.support.v7.widget.StaggeredGridLayoutManager}
 */
final class StaggeredGridProvider implements LayoutManagers.LayoutManagerProvider {

    private final int spanCount;
    private final int orientation;

    private StaggeredGridProvider(int spanCount,
            @LayoutManagers.LayoutManagerType int orientation) {
        // Neither value is checked here; StaggeredGridLayoutManager rejects an invalid orientation
        // when the manager is built.
        this.spanCount = spanCount;
        this.orientation = orientation;

    }

    public static LayoutManagers.LayoutManagerProvider of(int spanCount,
            @LayoutManagers.LayoutManagerType int orientation) {
        return newInstance (spanCount, orientation);
    }

    private static LayoutManagers.LayoutManagerProvider newInstance(int spanCount,
            @LayoutManagers.LayoutManagerType int orientation) {
        return new StaggeredGridProvider (spanCount, orientation);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The context is passed along, but the staggered manager is built from span count and
        // orientation only.
        return LayoutManagers.createStaggeredLayoutManager (spanCount, orientation, context);
    }

}
