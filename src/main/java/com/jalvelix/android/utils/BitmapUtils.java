package com.jalvelix.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

/**
 * Decoding, scaling and layering of bitmaps drawn by the check-in views.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The drawable resource decoded at its full density-scaled size.
     */
    public static Bitmap decodeResource(Context context, @DrawableRes int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * The drawable resource decoded with a sample size that keeps it at least reqWidth x
     * reqHeight, so a large picture shown small does not take its full size in memory.
     */
    public static Bitmap decodeResource(Context context, @DrawableRes int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = sampleSizeOf(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * The largest power of two that keeps both sides at or above the requested ones.
     */
    static int sampleSizeOf(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize;
        }
        while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * The bitmap scaled to exactly width x height; the source itself when it has that size or
     * when a size is not positive. Null stays null.
     */
    @Nullable
    public static Bitmap scaleBitmap(@Nullable Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0
                || (source.getWidth() == width && source.getHeight() == height)) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * A new bitmap of the base's size with the base drawn first and each overlay drawn over it
     * in order from its top-left corner. Null overlays are skipped; a null base gives the first
     * non-null overlay as the base.
     */
    @Nullable
    public static Bitmap mergeBitmaps(@Nullable Bitmap base, Bitmap[] overlays) {
        Bitmap bottom = base;
        int start = 0;
        if (bottom == null && overlays != null) {
            while (start < overlays.length && overlays[start] == null) {
                start++;
            }
            if (start < overlays.length) {
                bottom = overlays[start++];
            }
        }
        if (bottom == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bottom, 0, 0, null);
        if (overlays != null) {
            for (int i = start; i < overlays.length; i++) {
                if (overlays[i] != null) {
                    canvas.drawBitmap(overlays[i], 0, 0, null);
                }
            }
        }
        return result;
    }
}
