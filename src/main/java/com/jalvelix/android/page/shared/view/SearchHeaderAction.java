/*
 * RxJava Action holding one SearchKeywordHeaderView and calling its notifyHistoryChanged on each
 * run; an Action receives no value, so it suits completion callbacks.
 */
package com.jalvelix.android.page.shared.view;

final class SearchHeaderAction implements io.reactivex.functions.Action {
    private final SearchKeywordHeaderView headerView;

    private SearchHeaderAction(SearchKeywordHeaderView headerView) {
        this.headerView = headerView;
    }

    public static io.reactivex.functions.Action create(SearchKeywordHeaderView headerView) {
        return new SearchHeaderAction(headerView);
    }

    @Override
    public void run() throws Exception {
        this.headerView.notifyHistoryChanged();
    }
}
