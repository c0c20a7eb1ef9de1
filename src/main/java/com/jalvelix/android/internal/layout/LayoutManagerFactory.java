package com.jalvelix.android.internal.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Layout managers of the plain vertical lists.
 */
public class LayoutManagerFactory {

    private static final LayoutManagerFactory INSTANCE = new LayoutManagerFactory();

    private LayoutManagerFactory() {
    }

    public static LayoutManagerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A new vertical linear layout manager (see {@link LayoutManagers#linear()}).
     */
    public RecyclerView.LayoutManager create(Context context) {
        return LayoutManagers.linear().createLayoutManager(context);
    }
}
