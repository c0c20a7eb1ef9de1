/*
 * RxJava Consumer bound to one SearchKeywordHeaderView that passes each emitted value, cast to
 * String, to its onHistoryAdded; a non-String value makes the cast throw ClassCastException.
 */
package com.jalvelix.android.page.shared.view;

final class KeywordConsumer implements io.reactivex.functions.Consumer {
    private final SearchKeywordHeaderView headerView;

    private KeywordConsumer(SearchKeywordHeaderView headerView) {
        this.headerView = headerView;
    }

    public static io.reactivex.functions.Consumer create(SearchKeywordHeaderView headerView) {
        return new KeywordConsumer(headerView);
    }

    @Override
    public void accept(Object text) throws Exception {
        this.headerView.onHistoryAdded((String) text);
    }
}
