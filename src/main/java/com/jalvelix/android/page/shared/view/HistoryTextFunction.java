package com.jalvelix.android.page.shared.view;

import com.jalvelix.android.model.biz.shared.SearchHistoryWrapper;

import d.a.f.h;

/**
 * Stateless mapper from a history entry to its text, so one instance serves all reloads.
 */
final class HistoryTextFunction implements h<SearchHistoryWrapper, String> {

    private static final HistoryTextFunction INSTANCE = new HistoryTextFunction();

    private HistoryTextFunction() {}

    public static h<SearchHistoryWrapper, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String a(SearchHistoryWrapper wrapper) {
        return wrapper.getText();
    }
}
