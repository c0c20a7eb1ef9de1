/*
 * Immutable provider that stores orientation and reverse flag and builds a new LinearLayoutManager
 * from them on each call through LayoutManagers.createLinearLayoutManager. Instances come only
 * from of, which passes straight to the private newInstance and constructor.
 */
package com.jalvelix.android.internal.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 携带属性 {@code LinearLayoutManager}
 */
final class OrientedLinearProvider implements LayoutManagers.LayoutManagerProvider {


    private final int orientation;
    private final boolean reverse;

    private OrientedLinearProvider(
            @LayoutManagers.LayoutManagerType int orientation, boolean reverse) {
        // Expected to be RecyclerView.HORIZONTAL or VERTICAL; stored unchecked.
        this.orientation = orientation;
        this.reverse = reverse;
    }

    public static LayoutManagers.LayoutManagerProvider of(
            @LayoutManagers.LayoutManagerType int orientation, boolean reverse) {
        return newInstance (orientation, reverse);
    }

    private static LayoutManagers.LayoutManagerProvider newInstance(
            int orientation, boolean reverse) {
        return new OrientedLinearProvider (orientation, reverse);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // A fresh manager per call, so the provider can be reused for several RecyclerViews.
        return LayoutManagers.createLinearLayoutManager (orientation, reverse, context);
    }
}
