package com.jalvelix.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalvelix.android.model.biz.shared.SearchHistoryWrapper;
import com.jalvelix.android.utils.PrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, kept as JSON in its own preferences file.
 */
public class SearchHistoryPrefs {

    private static final String PREFS_NAME = "search_history";

    private static final String HISTORY_KEY = "history";

    private static SearchHistoryPrefs instance;

    private final SharedPreferences prefs;

    private final Gson gson = new Gson();

    /**
     * Keeps the application context only.
     */
    public static synchronized SearchHistoryPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryPrefs(context.getApplicationContext());
        }
        return instance;
    }

    private SearchHistoryPrefs(Context context) {
        this.prefs = PrefsUtils.getPreferences(context, PREFS_NAME);
    }

    /**
     * The stored entries in stored order; an empty list when there are none.
     */
    public synchronized List<SearchHistoryWrapper> getHistory() {
        String json = prefs.getString(HISTORY_KEY, "");
        List<SearchHistoryWrapper> history = null;
        if (!TextUtils.isEmpty(json)) {
            history = gson.fromJson(json, new TypeToken<List<SearchHistoryWrapper>>() {
            }.getType());
        }
        return history == null ? new ArrayList<>() : history;
    }

    /**
     * Stores the given entries as the whole history (the caller passes the history it shows,
     * the entries loaded before included).
     */
    public synchronized void insertAll(List<SearchHistoryWrapper> history) {
        prefs.edit().putString(HISTORY_KEY, gson.toJson(history)).apply();
    }

    public synchronized void clearHistory() {
        prefs.edit().remove(HISTORY_KEY).apply();
    }
}
