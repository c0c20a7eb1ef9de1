/*
 * Delivers discover data to the presenter's view. On failure it sends the error to ErrorHandler
 * with a retry callback that reinitialises the view's content.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.home.DiscoverData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class DiscoverSubscriber extends RespSubscriber<DiscoverData> {

    final DiscoverPresenter presenter;

    DiscoverSubscriber(DiscoverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onData(@NonNull DiscoverData data) {
        if (presenter.isViewAttached()) {
            // A null discover list is skipped rather than shown.
            if (data.getDiscoverList() != null) presenter.view.showDiscover(data.getDiscoverList());
        }
    }

    @Override
    protected void onFailure(Throwable throwable, int errorCode, @NonNull String errorMsg) {
        super.onFailure(throwable, errorCode, errorMsg);
        // The error is only passed on while a view is attached, so no retry is set up for a
        // detached view.
        if (presenter.isViewAttached()) {
            ErrorHandler.handle(
                    throwable, RetryDiscoverAction.create(this)
            );
        }
    }

    final void retryLoad() {
        presenter.view.initContentView();
    }

}
