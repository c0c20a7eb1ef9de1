/*
 * Receives one page of followed users for TalentFollowPresenter and writes the outcome back into
 * the presenter's state and view. Empty pages and failures undo the presenter's page advance.
 * Items in a non-empty page are marked as followed before display. Failures are routed through
 * ErrorHandler with a TalentRetryListener, which later calls handleRetry with the error code and
 * the refresh flag.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.trans.resp.data.TalentListData;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.List;

/**
 * Consumer for holding data/error
 *
 */
class TalentListSubscriber extends RespSubscriber<TalentListData> {

    final TalentFollowPresenter presenter;
    final boolean refresh;

    TalentListSubscriber(TalentFollowPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onData(@NonNull TalentListData data) {
        List<TalentInfo> items = data.getTalents();
        boolean hasData = CollectionUtils.isNotEmpty(items);
        if (!hasData) {
            // Undoes the post-increment made in loadTalents, so the next load asks for the same
            // page.
            presenter.lifecycle.pageIndex--;
        }
        // 是否有更多
        boolean noMore = CollectionUtils.size(items) < 10;
        // noMore is true for fewer than 10 items: 10 gives false and 4 gives true. An empty page
        // is shown as a null list with noMore forced to true.
        if (presenter.isViewAttached()) {
            if (hasData) {
                for (TalentInfo item : items) {
                    // Each item is marked as followed before the page reaches the view.
                    item.setFollowStat(true);
                }
                presenter.view.showTalentsPaged(items, noMore, refresh);
            } else {
                presenter.view.showTalentsPaged(null, true, refresh);
            }
        }
    }

    @Override
    protected void onFailure(@Nullable Throwable err,
                             int errCode,
                             @NonNull String errMsg) {
        super.onFailure(err, errCode, errMsg);
        presenter.lifecycle.pageIndex--;
        // The error code is what the retry listener stores and later passes to handleRetry as
        // errCode.
        ErrorHandler.handle(err, errMsg, TalentRetryListener.create(this, errCode, refresh));
    }

    void handleRetry(int errCode,
                     boolean refresh,
                     String msg) {
        if (presenter.isViewAttached()) {
            // An errCode of -1 shows an empty, finished list. 0 replaces the message with an empty
            // string before showError. Any other code shows the message as given.
            if (errCode == -1) {
                presenter.view.showTalentsPaged(null, true, refresh);
            } else {
                if (errCode == 0) {
                    msg = "";
                }
                presenter.view.showError(msg);
            }
        }
    }

    @Override
    public void onFinished() {
        // Lets the next loadTalents call proceed and hides the view's loading indicator.
        presenter.lifecycle.loading = false;
        if (presenter.isViewAttached()) {
            presenter.view.hideLoading();
        }
    }
}
