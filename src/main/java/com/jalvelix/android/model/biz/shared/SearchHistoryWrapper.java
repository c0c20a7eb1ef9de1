package com.jalvelix.android.model.biz.shared;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A searched keyword and when it was last searched (ms). Two entries are equal when their text
 * is, so a repeated search moves the existing entry instead of adding another.
 */
public class SearchHistoryWrapper {

    @SerializedName("text")
    private String text;
    @SerializedName("searchTime")
    private long searchTime;

    public SearchHistoryWrapper(String text) {
        this(text, System.currentTimeMillis());
    }

    public SearchHistoryWrapper(String text, long searchTime) {
        this.text = text;
        this.searchTime = searchTime;
    }

    public String getText() {
        return text;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchHistoryWrapper)) return false;
        return TextUtils.equals(text, ((SearchHistoryWrapper) o).text);
    }

    @Override
    public int hashCode() {
        return text == null ? 0 : text.hashCode();
    }
}
