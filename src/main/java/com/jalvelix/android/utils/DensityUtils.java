package com.jalvelix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * dp to px conversion and the system bar sizes for the sign-in screens.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return ClickUtils.dpToPx(context, dp);
    }

    /**
     * dp to px, not rounded.
     */
    public static float dpToPx(float dp, Context context) {
        return DisplayUtils.dpToPx(context, dp);
    }

    /**
     * Same as {@link #dpToPx(float, Context)}.
     */
    public static float dp2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }

    /**
     * Height of the navigation bar, 0 when there is none.
     */
    public static int getNavigationBarHeight(Context context) {
        if (context instanceof Activity && !DisplayUtils.hasNavigationBar((Activity) context)) {
            return 0;
        }
        return DisplayUtils.getNavigationBarHeight(context);
    }

    /**
     * Lets the content draw under a transparent status bar (API 21+), or a translucent one on
     * API 19 and 20.
     */
    public static void setupTranslucentBars(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
