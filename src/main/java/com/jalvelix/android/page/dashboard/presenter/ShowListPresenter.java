package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.dashboard.view.ShowListView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.List;

import io.reactivex.Observable;

/**
 * Presenter of a ShowListActivity: loads the first page (refresh) or the next one.
 */
public abstract class ShowListPresenter<DATA> extends BasePresenter<ShowListView<DATA>, BasePresenter.PresenterLifecycle> {

    private static final int PAGE_SIZE = 10;

    private int pageIndex = 0;

    /**
     * @param refresh true reloads from the first page, false requests the next page
     */
    public void load(final boolean refresh) {
        if (refresh) {
            pageIndex = 0;
        }
        requestPage(pageIndex, PAGE_SIZE)
                .subscribe(new RespSubscriber<List<DATA>>() {
                    @Override
                    protected void onData(@NonNull List<DATA> items) {
                        // The next page is requested only after a non-empty one.
                        if (!items.isEmpty()) {
                            pageIndex++;
                        }
                        if (isViewAttached()) {
                            view.onDataLoaded(refresh, items);
                        }
                    }

                    @Override
                    protected void onFinished() {
                        if (isViewAttached()) {
                            view.stopRefreshing();
                        }
                    }
                });
    }

    /**
     * One page of the list; an empty list (never null, as an appended page must not be) when the
     * answer holds none.
     */
    protected abstract Observable<List<DATA>> requestPage(int pageIndex, int pageSize);
}
