// Stand-in for a status-bar helper for Meizu (Flyme, SmartBar) phones, a class that apps copy into
// their own code and that no registry serves. The first commit's caller (utils/DisplayUtils) names
// it only by its obfuscated name com.c.a.a.a.a_2 with the method a(Activity, int), so its real
// package is unknown and this one stays. Written from that caller: dark status-bar icons for a dark
// colour (the caller passes black), light icons otherwise, through the platform's light-status-bar
// flag.
package com.c.a.a.a;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

public final class StatusbarColorUtils {

    private StatusbarColorUtils() {
    }

    public static void setStatusBarDarkIcon(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        boolean darkIcons = isDark(color);
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isDark(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5;
    }
}
