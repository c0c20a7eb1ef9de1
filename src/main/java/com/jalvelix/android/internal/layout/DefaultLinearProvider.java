/*
 * Stateless shared provider that creates a new default LinearLayoutManager, vertical and not
 * reversed, for each context passed in; one instance serves every caller.
 */
package com.jalvelix.android.internal.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 默认 {@code LayoutManager}
 */
final class DefaultLinearProvider implements LayoutManagers.LayoutManagerProvider {

    private static final DefaultLinearProvider INSTANCE = new DefaultLinearProvider();

    private DefaultLinearProvider() {
    }

    public static LayoutManagers.LayoutManagerProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // A new manager per call, because a LayoutManager can be attached to only one
        // RecyclerView.
        return new LinearLayoutManager(context);
    }

}
