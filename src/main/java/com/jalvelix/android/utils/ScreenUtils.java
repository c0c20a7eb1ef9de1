package com.jalvelix.android.utils;

import android.content.Context;

/**
 * Sizes of the screen's system bars.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }
}
