package com.jalvelix.android.page.shared.viewport;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.model.biz.shared.SearchHistoryWrapper;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;

import java.util.List;

/**
 * The search entry page as SearchEntryPresenter sees it. The presenter speaks in showHistory,
 * showHotWords, toggleMask and showNoResult; these lead to the page's own methods.
 */
public interface SearchView {

    void showSearchHistory(@NonNull List<SearchHistoryWrapper> list);

    void showHotKeywords(@NonNull String hint, @Nullable List<String> keywords);

    /**
     * Shows the no-result state of the keyword panel.
     */
    void initContentView();

    void showSearchResult(@Nullable SearchResultBundle result);

    void showLoading(boolean visible);

    @SuppressWarnings("unchecked")
    default void showHistory(List list) {
        showSearchHistory(list);
    }

    default void showHotWords(@NonNull String hint, @Nullable List<String> hotWords) {
        showHotKeywords(hint, hotWords);
    }

    /**
     * The mask covers the page while a search runs.
     */
    default void toggleMask(boolean visible) {
        showLoading(visible);
    }

    default void showNoResult() {
        initContentView();
    }
}
