package com.jalvelix.android.utils.image;

/**
 * Size of a picture requested through {@link ImageLoader#buildRequest}, by the size mode of
 * {@link ImageLoadHelper} it stands for.
 */
public enum ImageScale {
    FILL(ImageLoadHelper.SizeMode.FILL),
    HALF(ImageLoadHelper.SizeMode.HALF),
    LITTLE(ImageLoadHelper.SizeMode.LITTLE);

    final ImageLoadHelper.SizeMode sizeMode;

    ImageScale(ImageLoadHelper.SizeMode sizeMode) {
        this.sizeMode = sizeMode;
    }
}
