/*
 * Click handler that holds one expandable layout. On click it calls the static
 * DiscoverAdapter.toggleExpansion with that layout and the clicked view, so it needs no adapter
 * instance.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.widget.ExpandableLayoutView;

final class ExpandableLayoutClickListener implements View.OnClickListener {

    private final ExpandableLayoutView layout;

    private ExpandableLayoutClickListener(ExpandableLayoutView layout) {
        this.layout = layout;
    }

    /**
     * Each call wraps the given layout in a new listener.
     */
    public static View.OnClickListener create(ExpandableLayoutView layout) {
        return new ExpandableLayoutClickListener(layout);
    }

    private static View.OnClickListener newListener(ExpandableLayoutView layout) {
        return new ExpandableLayoutClickListener(layout);
    }

    @Override
    public void onClick(View view) {
        DiscoverAdapter.toggleExpansion(layout, view);
    }
}
