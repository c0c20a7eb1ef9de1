/*
 * Copies the tabs from discovery host data into the presenter's shared list, then shows them on
 * the view together with the default tab. On failure it hands the error and message to
 * ErrorHandler with a retry callback.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryHostData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class TabsSubscriber extends RespSubscriber<DiscoveryHostData> {

    final TabsPresenter presenter;

    TabsSubscriber(TabsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onData(@NonNull DiscoveryHostData data) {
        super.onData(data);
        if (presenter.isViewAttached()) {
            // Clearing before adding replaces the old tabs instead of appending to them. It also
            // keeps the same list object for anyone holding getTabs().
            if (presenter.tabs.size() > 0) {
                presenter.tabs.clear();
            }
            presenter.tabs.addAll(data.getTabs());
            presenter.view.showTags(data.getTabs(), data.getDefaultTab());
        }
    }

    @Override
    protected void onFailure(@Nullable Throwable throwable, int errorCode, @NonNull String errorMsg) {
        super.onFailure(throwable, errorCode, errorMsg);
        ErrorHandler.handle(
                throwable, errorMsg, RetryTabsAction.create(this)
        );
    }

    final void retryLoad() {
        if (presenter.isViewAttached()) {
            presenter.view.initContentView();
        }
    }

}
