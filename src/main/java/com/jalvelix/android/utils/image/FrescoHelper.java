package com.jalvelix.android.utils.image;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

/**
 * {@link ImageLoader} with the further names the player service and the seven-day screens use;
 * {@link #getInstance()} is the app's loader.
 */
public interface FrescoHelper extends ImageLoader {

    /**
     * The app's one loader.
     */
    static FrescoHelper getInstance() {
        return FrescoImageLoader.getInstance();
    }

    /**
     * Same as {@link #getScaledUri}.
     */
    @Nullable
    default Uri parseUri(String url, ImageLoadHelper.SizeMode mode) {
        return getScaledUri(url, mode);
    }

    /**
     * For a uri already scaled by getScaledUri; same as {@link #loadUriWithOptions}.
     */
    default void loadUrlWithOptions(DraweeView draweeView, Uri uri, @Nullable ResizeOptions resizeOptions) {
        loadUriWithOptions(draweeView, uri, resizeOptions);
    }
}
