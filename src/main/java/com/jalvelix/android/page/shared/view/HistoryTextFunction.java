/*
 * A stateless RxJava mapping function, kept as one shared instance, that turns a search history
 * entry into the text shown for it.
 */
package com.jalvelix.android.page.shared.view;

import com.jalvelix.android.model.biz.shared.SearchHistoryWrapper;

import io.reactivex.functions.Function;

final class HistoryTextFunction implements Function<SearchHistoryWrapper, String> {

    private static final HistoryTextFunction INSTANCE = new HistoryTextFunction();

    private HistoryTextFunction() {}

    public static Function<SearchHistoryWrapper, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(SearchHistoryWrapper wrapper) {
        // Returns the stored text unchanged; nothing is trimmed or checked here.
        return wrapper.getText();
    }
}
