package com.jalvelix.android.utils.image;

/**
 * Holds the app's {@link FrescoImageLoader}.
 */
public class ImageLoaderHolder {

    private ImageLoaderHolder() {
    }

    public static FrescoImageLoader get() {
        return FrescoImageLoader.getInstance();
    }

    /**
     * Same as {@link #get()}.
     */
    public static FrescoImageLoader getInstance() {
        return FrescoImageLoader.getInstance();
    }
}
