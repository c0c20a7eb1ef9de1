package com.jalvelix.android.utils;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

/**
 * Entry to the app's Fresco image loading under the names the screens use: the helper
 * ({@link #getFrescoHelper()} or {@link FrescoHelperProvider}), and {@link ImageLoadHelper}, through
 * which ImageLoadHelper.SizeMode is reached. The loading itself is
 * {@link com.jalvelix.android.utils.image.FrescoLoadHelper}'s.
 */
public class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    /**
     * Always the same helper.
     */
    public static FrescoLoadHelper getFrescoHelper() {
        return FrescoLoadHelper.InstanceHolder.INSTANCE;
    }

    public static class FrescoHelperProvider {

        private FrescoHelperProvider() {
        }

        public static FrescoLoadHelper getFrescoHelper() {
            return ImageLoaderUtils.getFrescoHelper();
        }
    }

    /**
     * Gives the names of {@link com.jalvelix.android.utils.image.ImageLoadHelper} (SizeMode,
     * ScaleMode, the limit keys) under ImageLoaderUtils.
     */
    public interface ImageLoadHelper extends com.jalvelix.android.utils.image.ImageLoadHelper {
    }

    /**
     * The Fresco helper with the shorter names the screens call.
     */
    public static class FrescoLoadHelper extends com.jalvelix.android.utils.image.FrescoLoadHelper {

        static class InstanceHolder {
            static final FrescoLoadHelper INSTANCE = new FrescoLoadHelper();
        }

        FrescoLoadHelper() {
        }

        /**
         * Loads uri into the view, resized to resizeOptions when they are given.
         */
        public void loadImage(DraweeView draweeView, Uri uri, @Nullable ResizeOptions resizeOptions) {
            loadUriWithOptions(draweeView, uri, resizeOptions);
        }

        /**
         * Same as {@link #loadImage(DraweeView, Uri, ResizeOptions)}.
         */
        public void show(DraweeView draweeView, Uri uri, @Nullable ResizeOptions resizeOptions) {
            loadUriWithOptions(draweeView, uri, resizeOptions);
        }

        /**
         * For a uri already scaled by getScaledUri; same as
         * {@link #loadImage(DraweeView, Uri, ResizeOptions)}.
         */
        public void loadUrlWithOptions(DraweeView draweeView, Uri uri, @Nullable ResizeOptions resizeOptions) {
            loadUriWithOptions(draweeView, uri, resizeOptions);
        }

        /**
         * The scaled uri of url, null for an empty url.
         */
        @Nullable
        public Uri getImageUri(String url, com.jalvelix.android.utils.image.ImageLoadHelper.SizeMode mode) {
            return getScaledUri(url, mode);
        }
    }
}
