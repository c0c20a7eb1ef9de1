package com.jalvelix.android.persistence.prefs;

import android.content.Context;

import com.jalvelix.android.prefs.AppPrefs;

/**
 * Entry point to the app's common preferences file.
 */
public final class SharedPrefsHelper {

    private SharedPrefsHelper() {
    }

    public static AppPrefs getInstance(Context context) {
        return AppPrefs.getInstance(context);
    }
}
