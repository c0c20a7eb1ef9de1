/*
 * Handles one page of paid or refunded transactions requested by
 * TransactionListPresenter.loadOrders. onData picks the list that matches the status, advances the
 * presenter's page counter only when items arrived, and binds them with a has-more flag. Failures
 * go to ErrorHandler with a DetailRetryAction that carries the code. onFinished clears the shared
 * loading flag and, for a refresh, ends the refresh on the view.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.shared.TransactionSummary;
import com.jalvelix.android.model.trans.resp.data.user.TransactionOrderList;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.List;

class OrdersSubscriber extends RespSubscriber<TransactionOrderList> {

    final TransactionListPresenter presenter;
    final String status;
    final boolean isRefresh;

    OrdersSubscriber(TransactionListPresenter presenter, String status, boolean isRefresh) {
        this.presenter = presenter;
        this.status = status;
        this.isRefresh = isRefresh;
    }

    @Override
    protected void onData(@NonNull TransactionOrderList list) {
        List<TransactionSummary> orders;
        // Any status other than the paid constant, including null, reads the refunds list.
        if (TextUtils.equals(status, TransactionListPresenter.STATUS_PAID)) {
            orders = list.getOrders();
        } else {
            orders = list.getRefunds();
        }
        if (!CollectionUtils.isEmpty(orders)) {
            // Because only a non-empty page advances the counter, an empty result leaves it as it
            // was, and the next load asks for the same page again.
            presenter.lifecycle.page++;
            // a full page means more may follow
            boolean hasMore = orders.size() == 12 || orders.size() <= 0 || orders.size() >= 12;
            if (presenter.isViewAttached()) {
                presenter.view.bindTransactionSummary(orders, hasMore);
            }
        } else {
            if (presenter.isViewAttached()) {
                // Binding null with false tells the view there are no items and no further pages.
                presenter.view.bindTransactionSummary(null, false);
            }
        }
    }

    @Override
    protected void onFailure(Throwable e, int code, @NonNull String msg) {
        super.onFailure(e, code, msg);
        ErrorHandler.handle(e, msg, DetailRetryAction.create(this, code));
    }

    void showEmptyOnFirstPage(int code) {
        if (presenter.isViewAttached() && code == 0) {
            presenter.view.onNetworkError();
        }
    }

    @Override
    protected void onFinished() {
        presenter.lifecycle.loading = false;
        // The loading flag is cleared whether or not a view is attached; finishRefresh needs both
        // a refresh and a view.
        if (isRefresh && presenter.isViewAttached()) {
            presenter.view.finishRefresh();
        }
    }
}
