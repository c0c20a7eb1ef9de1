package com.jalvelix.android.utils.crash;

/**
 * Told when an item of a list has been shown on screen, so its exposure can be tracked. It is an
 * {@link OnContentExposureListener}, so either kind can be handed to code expecting the latter.
 */
public interface ContentExposureListener<T> extends OnContentExposureListener<T> {
}
