/*
 * Supplies Fresco's image pipeline with bitmap memory cache limits, sized from the app's
 * per-process memory class as reported by ActivityManager. Each get() call rebuilds the parameters
 * and reads the memory class again. The entry count is 56 on Lollipop and later and 256 before;
 * the eviction-queue and per-entry limits are left at Integer.MAX_VALUE.
 */
package com.jalvelix.android.utils;

import android.app.ActivityManager;
import android.os.Build;
import android.util.Log;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class MemoryCacheParamsSupplier implements Supplier {


    private final ActivityManager activityManager;

    @Override
    public Object get() {
        return createMemoryCacheParams();
    }


    public MemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    public MemoryCacheParams createMemoryCacheParams() {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            return new MemoryCacheParams(getMemoryCacheSize(),
                    //最多存储的图片数量
                    56,
                    //准备驱逐的内存总大小
                    Integer.MAX_VALUE,
                    //准备驱逐的对象数量上限
                    Integer.MAX_VALUE,
                    //单个对象存储上限
                    Integer.MAX_VALUE
            );

        } else {

            return new MemoryCacheParams(
                    getMemoryCacheSize(),
                    // Max entries in the cache
                    256,
                    // Max size of the eviction queue
                    Integer.MAX_VALUE,
                    // Max entries in the eviction queue
                    Integer.MAX_VALUE,
                    // Max cache entry size
                    Integer.MAX_VALUE
            );
        }

    }

    /**
     * Steps the cache size with the memory class: under 32 MB gives 4 MB, under 64 MB gives 6 MB,
     * and otherwise a quarter of it, so a 192 MB class yields 48 MB. The pre-Honeycomb 8 MB case
     * applies only to classes of 64 MB or more.
     */
    private int getMemoryCacheSize() {

        final int maxMemory = Math.min(activityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);

        Log.e("fresco memory cache", String.format("Fresco Max memory [%d] MB", maxMemory / ByteConstants.MB));

        if (maxMemory < 32 * ByteConstants.MB) {
            return 4 * ByteConstants.MB;
        } else if (maxMemory < 64 * ByteConstants.MB) {
            return 6 * ByteConstants.MB;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return 8 * ByteConstants.MB;
        } else {
            return maxMemory / 4;
        }
    }


}
