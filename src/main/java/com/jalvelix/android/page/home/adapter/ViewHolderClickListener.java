/*
 * Click handler that captures a ViewFinder when it is created. On click it passes that holder and
 * the clicked view to the adapter's onGuideScienceClick.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.internal.base.adapter.ViewFinder;

final class ViewHolderClickListener implements View.OnClickListener {

    private final DiscoverAdapter adapter;
    private final ViewFinder holder;

    private ViewHolderClickListener(DiscoverAdapter adapter, ViewFinder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The holder reference is stored, not copied, so the handler sees whatever that holder's views
     * contain at click time.
     */
    public static View.OnClickListener create(DiscoverAdapter adapter, ViewFinder holder) {
        return new ViewHolderClickListener(adapter, holder);
    }

    private static View.OnClickListener newListener(DiscoverAdapter adapter, ViewFinder holder) {
        return new ViewHolderClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        adapter.onGuideScienceClick(holder, view);
    }
}
