package com.jalvelix.android.utils;

/**
 * Checks of the sign-in input.
 */
public class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * See {@link ClickUtils#isPhoneNumber}.
     */
    public static boolean isValidPhoneNo(String phone) {
        return ClickUtils.isPhoneNumber(phone);
    }
}
