package com.jalvelix.android.page.shared.view;

final class SearchHeaderAction implements d.a.f.a_2 {
    private final SearchKeywordHeaderView headerView;

    private SearchHeaderAction(SearchKeywordHeaderView headerView) {
        this.headerView = headerView;
    }

    public static d.a.f.a_2 create(SearchKeywordHeaderView headerView) {
        return new SearchHeaderAction(headerView);
    }

    @Override
    public void a() {
        // Holds only the header view; each call just triggers notifyHistoryChanged on it.
        this.headerView.notifyHistoryChanged();
    }
}
