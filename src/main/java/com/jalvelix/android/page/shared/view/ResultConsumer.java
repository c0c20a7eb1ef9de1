package com.jalvelix.android.page.shared.view;

final class ResultConsumer implements io.reactivex.functions.Consumer {
    private final SearchKeywordHeaderView headerView;

    private ResultConsumer(SearchKeywordHeaderView headerView) {
        this.headerView = headerView;
    }

    public static io.reactivex.functions.Consumer create(SearchKeywordHeaderView headerView) {
        return new ResultConsumer(headerView);
    }

    @Override
    public void accept(Object disposable) throws Exception {
        // Each value must be a Disposable instance; anything else throws ClassCastException on this
        // cast.
        this.headerView.showClearProgress((io.reactivex.disposables.Disposable) disposable);
    }
}
