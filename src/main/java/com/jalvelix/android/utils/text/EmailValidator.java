package com.jalvelix.android.utils.text;

import android.text.TextUtils;

public class EmailValidator {
    /*
     * regex rule
     */
    private static final String EMAIL_PATTERN
            = "^[\\w._%+-]+@[\\w.-]+\\.[A-Za-z]{2,6}$";
    /**
     * valid email
     *
     * @param email email address
     * @return true if the email is not empty and matches the pattern
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches(EMAIL_PATTERN);
    }
}
