package com.jalvelix.android.utils.image;

import android.net.Uri;

import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

/**
 * Deferred retry posted by ResizeRetryListener. It runs on the view's thread after the delay.
 */
final class RetryRunnable implements Runnable {
    private final ResizeRetryListener listener;
    private final DraweeView view;
    private final Uri uri;
    private final ResizeOptions options;

    private RetryRunnable(ResizeRetryListener listener, DraweeView view, Uri uri,
            ResizeOptions options) {
        this.listener = listener;
        this.view = view;
        this.uri = uri;
        this.options = options;
    }

    public static Runnable create(ResizeRetryListener listener, DraweeView view, Uri uri,
            ResizeOptions options) {
        return new RetryRunnable(listener, view, uri, options);
    }

    private static Runnable createPrivate(ResizeRetryListener listener, DraweeView view, Uri uri,
            ResizeOptions options) {
        return new RetryRunnable(listener, view, uri, options);
    }

    @Override
    public void run() {
        // Runs even if the view has been reused meanwhile. Nothing here checks the view's tag
        // again.
        listener.retryLoad(view, uri, options);
    }
}
