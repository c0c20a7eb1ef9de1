package com.jalvelix.android.utils.image;

/**
 * The app's {@link FrescoHelper}: {@link FrescoLoadHelper}'s loading under the names of
 * {@link ImageLoader} and {@link FrescoHelper}.
 */
public class FrescoImageLoader extends FrescoLoadHelper implements FrescoHelper {

    /**
     * Created on first use, once.
     */
    static class InstanceHolder {
        static final FrescoImageLoader INSTANCE = new FrescoImageLoader();
    }

    FrescoImageLoader() {
    }

    public static FrescoImageLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
