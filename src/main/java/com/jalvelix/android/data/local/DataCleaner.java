package com.jalvelix.android.data.local;

import android.content.Context;

import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.prefs.SearchHistoryPrefs;

/**
 * Removes what the signed-out user left on the device: the play and read state of course media
 * and the search history.
 */
public final class DataCleaner {

    private final Context context;

    private DataCleaner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DataCleaner getInstance(Context context) {
        return new DataCleaner(context);
    }

    public void clear() {
        AppPrefs.getInstance(context).clearCourseMediaCache();
        SearchHistoryPrefs.getInstance(context).clearHistory();
    }
}
