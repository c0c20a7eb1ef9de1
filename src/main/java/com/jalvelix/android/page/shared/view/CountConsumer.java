/*
 * RxJava Consumer bound to one SearchKeywordHeaderView that passes each emitted value, cast to
 * Integer, to its clearHistoryStore; a non-Integer value makes the cast throw ClassCastException.
 */
package com.jalvelix.android.page.shared.view;

final class CountConsumer implements io.reactivex.functions.Consumer {
    private final SearchKeywordHeaderView headerView;

    private CountConsumer(SearchKeywordHeaderView headerView) {
        this.headerView = headerView;
    }

    public static io.reactivex.functions.Consumer create(SearchKeywordHeaderView headerView) {
        return new CountConsumer(headerView);
    }

    @Override
    public void accept(Object count) throws Exception {
        this.headerView.clearHistoryStore((Integer) count);
    }
}
