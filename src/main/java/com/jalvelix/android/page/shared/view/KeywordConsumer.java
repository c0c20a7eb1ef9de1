package com.jalvelix.android.page.shared.view;

final class KeywordConsumer implements d.a.f.g_2 {
    private final SearchKeywordHeaderView headerView;

    private KeywordConsumer(SearchKeywordHeaderView headerView) {
        this.headerView = headerView;
    }

    public static d.a.f.g_2 create(SearchKeywordHeaderView headerView) {
        return new KeywordConsumer(headerView);
    }

    @Override
    public void accept(Object obj) {
        // Passes each value to onHistoryAdded; a value that is not a String throws
        // ClassCastException.
        this.headerView.onHistoryAdded((String) obj);
    }
}
