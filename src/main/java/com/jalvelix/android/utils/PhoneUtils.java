package com.jalvelix.android.utils;

import android.content.Context;

/**
 * Phone number checks of the sign-up screens (see {@link ClickUtils#isPhoneNumber}) and the
 * screen width.
 */
public class PhoneUtils {

    private PhoneUtils() {
    }

    public static boolean isMobileNumber(String phone) {
        return ClickUtils.isPhoneNumber(phone);
    }

    public static boolean isMobileNo(String phone) {
        return ClickUtils.isPhoneNumber(phone);
    }

    public static boolean isPhoneNo(String phone) {
        return ClickUtils.isPhoneNumber(phone);
    }

    public static boolean isValid(String phone) {
        return ClickUtils.isPhoneNumber(phone);
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return ClickUtils.getScreenWidth(context);
    }
}
