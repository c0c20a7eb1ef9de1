package com.jalvelix.android.utils.image;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Image loading into drawee views under the names the course and talent screens use. An
 * implementation gives {@link #loadUriWithOptions} and {@link #getScaledUri} (as
 * {@link FrescoLoadHelper} does); the other methods are built on them.
 */
public interface ImageLoader {

    /**
     * Loads uri into the view, resized to resizeOptions when they are given. Does nothing for a
     * null view or uri.
     */
    void loadUriWithOptions(DraweeView draweeView, Uri uri, @Nullable ResizeOptions resizeOptions);

    /**
     * The uri of url limited to the edge of mode; null for an empty url.
     */
    @Nullable
    Uri getScaledUri(String url, ImageLoadHelper.SizeMode mode);

    /**
     * Same as {@link #loadUriWithOptions}.
     */
    default void loadImage(DraweeView draweeView, Uri uri, @Nullable ResizeOptions resizeOptions) {
        loadUriWithOptions(draweeView, uri, resizeOptions);
    }

    /**
     * Same as {@link #loadUriWithOptions}.
     */
    default void load(DraweeView draweeView, Uri uri, @Nullable ResizeOptions resizeOptions) {
        loadUriWithOptions(draweeView, uri, resizeOptions);
    }

    /**
     * The request of url scaled to scale; null for an empty url.
     */
    @Nullable
    default ImageRequest buildRequest(String url, ImageScale scale) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return ImageRequest.fromUri(getScaledUri(url, scale.sizeMode));
    }

    /**
     * Shows the picture of request in the view, at the request's resize options. Does nothing
     * for a null request.
     */
    default void display(DraweeView draweeView, @Nullable ImageRequest request) {
        if (request == null) {
            return;
        }
        loadUriWithOptions(draweeView, request.getSourceUri(), request.getResizeOptions());
    }
}
