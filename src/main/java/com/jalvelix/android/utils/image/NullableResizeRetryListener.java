/*
 * Controller listener for loadUriWithOptions. On a failed load it schedules a retry 200 ms later
 * with the same resize options, which may be null. The view's tag records the URI string of the
 * last retry, so a second failure for the same URI does nothing.
 */
package com.jalvelix.android.utils.image;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;

class NullableResizeRetryListener extends BaseControllerListener<ImageInfo> {

    final FrescoLoadHelper helper;
    final Uri uri;
    final DraweeView view;
    final ResizeOptions options;

    NullableResizeRetryListener(FrescoLoadHelper helper, Uri uri, DraweeView view, ResizeOptions options) {
        this.helper = helper;
        this.uri = uri;
        this.view = view;
        this.options = options;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // The view's tag has to be null or a CharSequence because of the cast. After the first
        // failure the tag equals the URI, so a failure of the retry itself is not retried.
        if (!TextUtils.equals(uri.toString(), (CharSequence) view.getTag())) {
            view.setTag(uri.toString());
            Runnable runnable = NullableRetryRunnable.create(this, view, uri, options);

            view.postDelayed(runnable, 200);
        }
    }

    /**
     * Runs on the UI thread, posted through View.postDelayed by way of NullableRetryRunnable.
     */
    final void retryLoad(DraweeView view, Uri uri, @Nullable ResizeOptions options) {
            helper.loadUriWithOptions(view, uri, options);
    }
}
