package com.jalvelix.android.utils.image;

/**
 * Gives the names of {@link ImageLoadHelper} (SizeMode, ScaleMode, the limit keys) under
 * ImageSpec.
 */
public interface ImageSpec extends ImageLoadHelper {
}
