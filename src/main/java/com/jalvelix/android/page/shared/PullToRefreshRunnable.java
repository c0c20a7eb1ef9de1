/*
 * Wraps a PtrFrameLayout in a Runnable whose run() calls autoRefresh on that layout, so the
 * refresh can be passed to any API that accepts a Runnable.
 */
package com.jalvelix.android.page.shared;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class PullToRefreshRunnable implements Runnable {

    private final PtrFrameLayout layout;

    private PullToRefreshRunnable(PtrFrameLayout layout) {
        this.layout = layout;
    }

    public static Runnable create(PtrFrameLayout layout) {
        return new PullToRefreshRunnable(layout);
    }

    @Override
    public void run() {
        layout.autoRefresh();
    }
}
