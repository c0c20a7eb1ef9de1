package com.jalvelix.android.utils.calendar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar text colour on systems with their own switch for it.
 */
public class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Xiaomi's MIUI: from Android 6.0 on it honours the standard light-status-bar flag; older
     * MIUI versions switch dark status bar text through their own window extra flag.
     */
    public static class XiaomiHelper {

        private static final String LAYOUT_PARAMS = "android.view.MiuiWindowManager$LayoutParams";
        private static final String DARK_MODE_FLAG = "EXTRA_FLAG_STATUS_BAR_DARK_MODE";

        private XiaomiHelper() {
        }

        /**
         * True when the standard flag works, i.e. from Android 6.0 on.
         */
        public static boolean isSupported() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        }

        /**
         * Dark status bar text on (dark true) or off through MIUI's window extra flag; does
         * nothing where the system has no such flag.
         */
        public static void setDarkMode(boolean dark, Activity activity) {
            Window window = activity.getWindow();
            try {
                Class<?> layoutParams = Class.forName(LAYOUT_PARAMS);
                Field field = layoutParams.getField(DARK_MODE_FLAG);
                int darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {
                // not MIUI, or a MIUI without the flag
            }
        }
    }
}
