package com.jalvelix.android.utils.image;

/**
 * Gives the app's {@link ImageLoader}.
 */
public class ImageLoaderFactory {

    private ImageLoaderFactory() {
    }

    public static ImageLoader get() {
        return FrescoImageLoader.getInstance();
    }
}
