/*
 * Retry listener for loads started by loadUrlWithOptions. A failure posts one RetryRunnable after
 * 200 ms, guarded by the view's tag holding the URI string. The retry goes through
 * loadUriWithOptions, which attaches a NullableResizeRetryListener; because the tag already
 * matches, a failing retry is not retried again.
 */
package com.jalvelix.android.utils.image;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;

class ResizeRetryListener extends BaseControllerListener<ImageInfo> {

    final FrescoLoadHelper helper;
    final Uri uri;
    final DraweeView view;
    final ResizeOptions options;

    ResizeRetryListener(FrescoLoadHelper helper, Uri uri, DraweeView view, ResizeOptions options) {
        this.helper = helper;
        this.uri = uri;
        this.view = view;
        this.options = options;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // The view's tag has to be null or a CharSequence because of the cast. A different URI
        // loaded later into the same view resets the guard.
        if (!TextUtils.equals(uri.toString(), (CharSequence) view.getTag())) {
            view.setTag(uri.toString());
            Runnable runnable = RetryRunnable.create(this, view, uri, options);

            view.postDelayed(runnable, 200);
        }
    }

    /**
     * Expects the non-null options taken from loadUrlWithOptions, so the retry repeats the resized
     * request.
     */
    final void retryLoad(DraweeView view, Uri uri, @NonNull ResizeOptions options) {
            helper.loadUriWithOptions(view, uri, options);
    }
}
