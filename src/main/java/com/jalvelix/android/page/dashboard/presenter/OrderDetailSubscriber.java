/*
 * Receives the single-order response requested by TransactionListPresenter.loadOrderDetail. It
 * caches the detail in the presenter's state and binds it to an attached view. Failures go through
 * ErrorHandler with a ListRetryAction. When the request ends, the presenter's loading flag is
 * cleared so another detail load can start.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.shared.TransactionDetail;
import com.jalvelix.android.model.trans.resp.data.user.TransactionOrder;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class OrderDetailSubscriber extends RespSubscriber<TransactionOrder> {

    final TransactionListPresenter presenter;

    OrderDetailSubscriber(TransactionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onData(@NonNull TransactionOrder order) {
        TransactionDetail detail = order.getOrder();
        // The detail is cached even when it is null, in which case hasDetail reports false.
        presenter.lifecycle.detail = detail;
        if (presenter.isViewAttached() && detail != null) {
            presenter.view.bindTransactionDetails(detail);
        }
    }

    @Override
    protected void onFailure(Throwable e, int code, @NonNull String msg) {
        super.onFailure(e, code, msg);
        ErrorHandler.handle(e, msg, ListRetryAction.create(this, code));
    }

    void showEmptyOnFirstPage(int code) {
        // For example, code 0 shows the network error, while code 500 is ignored here.
        if (presenter.isViewAttached() && code == 0) {
            presenter.view.onNetworkError();
        }
    }

    @Override
    protected void onFinished() {
        // Resetting this flag is what lets loadOrderDetail accept its next call.
        presenter.lifecycle.loading = false;
    }
}
