package com.jalvelix.android.utils;

/**
 * Pattern checks of user input.
 */
public class RegexUtils {

    private RegexUtils() {
    }

    /**
     * See {@link ClickUtils#isPhoneNumber}.
     */
    public static boolean isValidPhoneNumber(String phone) {
        return ClickUtils.isPhoneNumber(phone);
    }
}
