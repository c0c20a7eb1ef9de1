package com.jalvelix.android.page.home;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Defers the autoRefresh() call on the given PtrFrameLayout so it can be posted to a handler or
 * view.
 */
final class PtrLayoutRefreshRunner implements Runnable {
    private final PtrFrameLayout layout;

    private PtrLayoutRefreshRunner(PtrFrameLayout ptrFrameLayout) {
        this.layout = ptrFrameLayout;
    }

    public static Runnable create(PtrFrameLayout ptrFrameLayout) {
        return new PtrLayoutRefreshRunner(ptrFrameLayout);
    }

    private static Runnable newInstance(PtrFrameLayout ptrFrameLayout) {
        return new PtrLayoutRefreshRunner(ptrFrameLayout);
    }

    @Override
    public void run() {
        this.layout.autoRefresh();
    }
}
