package com.jalvelix.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jalvelix.android.JalvelixApplication;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers the screens share: repeated-click guards, dp to px conversion, screen size, file
 * size text, phone number checks, network type and device identifiers.
 */
public class ClickUtils {

    private static final long FAST_CLICK_INTERVAL = 1000L;
    private static final long FAST_DOUBLE_CLICK_INTERVAL = 500L;

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    private static long lastClickTime;
    private static long lastDoubleClickTime;

    private ClickUtils() {
    }

    public static boolean isFastClick() {
        return isFastClick(FAST_CLICK_INTERVAL);
    }

    /**
     * True when the last accepted click was less than interval ms ago. Only an accepted click (a
     * call that returns false) restarts the interval, so a burst of taps lets one through per
     * interval.
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(FAST_DOUBLE_CLICK_INTERVAL);
    }

    /**
     * Same rule as {@link #isFastClick(long)}, with its own last-click time.
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastDoubleClickTime != 0 && now - lastDoubleClickTime < interval) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(DisplayUtils.dpToPx(context, dp));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String formatFileSize(long bytes) {
        return formatSize((double) bytes);
    }

    /**
     * Bytes as text with one decimal in the largest unit that keeps the value at 1 or more, e.g.
     * 1536 gives "1.5KB" and 500 gives "500B".
     */
    public static String formatSize(double bytes) {
        if (bytes < 1024) {
            return String.format(Locale.US, "%.0fB", Math.max(0, bytes));
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE_NUMBER.matcher(phone).matches();
    }

    public static boolean isValidPhoneNo(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidPhoneNumber(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * True when the active network is Wi-Fi and connected.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi(Context context) {
        return isWifiConnected(context);
    }

    /**
     * The telephony device id, or "" when it cannot be read (no permission, no telephony).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId() {
        try {
            TelephonyManager manager = (TelephonyManager) JalvelixApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager == null ? null : manager.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(JalvelixApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        return Build.SERIAL == null ? "" : Build.SERIAL;
    }
}
