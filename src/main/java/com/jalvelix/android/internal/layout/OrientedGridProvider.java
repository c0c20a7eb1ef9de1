/*
 * Immutable provider that stores span count, orientation and reverse flag and builds a new
 * GridLayoutManager from them on every call through
 * LayoutManagers.createOrientedGridLayoutManager. Instances are made only through of, which passes
 * straight to the private newInstance and constructor.
 */
package com.jalvelix.android.internal.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 指定方向 {@link android.support.v7.widget.GridLayoutManager}
 */
final class OrientedGridProvider implements LayoutManagers.LayoutManagerProvider {

    private final int spanCount;
    private final int orientation;
    private final boolean reverse;

    private OrientedGridProvider(int spanCount, @LayoutManagers.LayoutManagerType int orientation,
            boolean reverse) {
        this.spanCount = spanCount;
        // Expected to be RecyclerView.HORIZONTAL or VERTICAL, as the LayoutManagerType annotation
        // marks; it is stored without checking.
        this.orientation = orientation;
        this.reverse = reverse;
    }

    public static LayoutManagers.LayoutManagerProvider of(int spanCount,
            @LayoutManagers.LayoutManagerType int orientation, boolean reverse) {
        return newInstance (spanCount, orientation, reverse);
    }

    private static LayoutManagers.LayoutManagerProvider newInstance(int spanCount,
            @LayoutManagers.LayoutManagerType int orientation,
            boolean reverse) {
        return new OrientedGridProvider (spanCount, orientation, reverse);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // A fresh manager per call, so each RecyclerView gets its own instance with the same
        // settings.
        return LayoutManagers.createOrientedGridLayoutManager (spanCount, orientation, reverse,
                context);
    }

}
