package com.jalvelix.android.utils;

import android.widget.EditText;

/**
 * Reading of input views.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The text of the field with surrounding spaces removed, "" when it is empty.
     */
    public static String getText(EditText editText) {
        return ViewHelper.getTrimmedText(editText);
    }
}
