// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.CommonUtil, written from the app's
// calls: time text, Wi-Fi check, screen width and hiding the navigation keys.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import java.util.Locale;

public class CommonUtil {

    /** "MM:SS", or "H:MM:SS" from an hour on, for a time in ms; "00:00" for none. */
    public static String stringForTime(int timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * A time in ms in the shape of the given text ("00:00:00" gives hours, minutes and seconds,
     * "00:00" minutes and seconds); that text itself for no time.
     */
    public static String stringForTime(int timeMs, String zeroText) {
        if (timeMs <= 0) {
            return zeroText;
        }
        int totalSeconds = timeMs / 1000;
        boolean withHours = zeroText != null && zeroText.split(":").length >= 3;
        return withHours
                ? String.format(Locale.US, "%02d:%02d:%02d", totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60)
                : String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Hides the navigation keys (and the status bar) of the activity until the user swipes. */
    public static void hideNavKey(Context context) {
        if (context instanceof Activity && Build.VERSION.SDK_INT >= 19) {
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
