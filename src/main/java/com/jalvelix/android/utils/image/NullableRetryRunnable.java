/*
 * Deferred task posted by NullableResizeRetryListener. When it runs, it passes the captured view,
 * URI and options back to the listener's retryLoad.
 */
package com.jalvelix.android.utils.image;

import android.net.Uri;

import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

final class NullableRetryRunnable implements Runnable {
    private final NullableResizeRetryListener listener;
    private final DraweeView view;
    private final Uri uri;
    private final ResizeOptions options;

    private NullableRetryRunnable(NullableResizeRetryListener listener, DraweeView view, Uri uri,
            ResizeOptions options) {
        this.listener = listener;
        this.view = view;
        this.uri = uri;
        this.options = options;
    }

    /**
     * Each call returns a new instance that keeps the listener and the view referenced until the
     * post runs.
     */
    public static Runnable create(NullableResizeRetryListener listener, DraweeView view, Uri uri,
            ResizeOptions options) {
        return new NullableRetryRunnable(listener, view, uri, options);
    }

    private static Runnable createPrivate(NullableResizeRetryListener listener, DraweeView view, Uri uri,
            ResizeOptions options) {
        return new NullableRetryRunnable(listener, view, uri, options);
    }

    @Override
    public void run() {
        // options may be null, in which case the retry loads without resizing.
        listener.retryLoad(view, uri, options);
    }
}
