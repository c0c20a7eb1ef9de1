package com.jalvelix.android.utils.image;

/**
 * Gives the app's {@link ImageLoader}.
 */
public class ImageLoaders {

    private ImageLoaders() {
    }

    public static ImageLoader getInstance() {
        return FrescoImageLoader.getInstance();
    }
}
