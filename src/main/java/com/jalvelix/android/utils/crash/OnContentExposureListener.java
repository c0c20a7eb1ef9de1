/*
 * A callback that receives one data item of type T for each exposure event.
 */
package com.jalvelix.android.utils.crash;

public interface OnContentExposureListener<T> {
    void onExposure(T data);
}
