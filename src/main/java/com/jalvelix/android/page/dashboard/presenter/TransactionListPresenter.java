/*
 * Drives the transaction list screen. loadOrders fetches twelve paid or refunded orders per page
 * using the page counter held in State, and loadOrderDetail fetches the order whose id was set
 * through setOrderId. Each request is bound to the activity's DESTROY event and handled by
 * OrdersSubscriber or OrderDetailSubscriber. Those subscribers write the page counter, the cached
 * detail and the loading flag back into State and update the view.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.shared.TransactionDetail;
import com.jalvelix.android.model.trans.resp.data.user.TransactionOrderList;
import com.jalvelix.android.page.shared.viewport.ITransactionsView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class TransactionListPresenter extends BasePresenter<ITransactionsView, TransactionListPresenter.State> {
    public static final String STATUS_PAID = "已付款";
    public static final String STATUS_REFUNDED = "已退款";

    private UserApi repository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    TransactionListPresenter(UserApi repository, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.repository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public State createLifecycle() {
        return new State();
    }

    public void setOrderId(String id) {
        // Null or empty ids are ignored, which leaves any earlier id in place.
        if (!TextUtils.isEmpty(id)) {
            lifecycle.orderId = id;
        }
    }

    public void loadOrders(boolean isRefresh, String activeTab) {
        if (isRefresh) {
            // A refresh restarts at page 0; otherwise the counter advanced by the last non-empty
            // page is reused.
            lifecycle.page = 0;
        }
        // Any tab other than the paid constant, including null, loads refunds.
        if (TextUtils.equals(STATUS_PAID, activeTab)) {
            subscribeOrders(isRefresh, STATUS_PAID, repository.getOrders(lifecycle.page, 12));
        } else {
            subscribeOrders(isRefresh, STATUS_REFUNDED, repository.getRefunds(lifecycle.page, 12));
        }
    }

    public void subscribeOrders(boolean isRefresh, String status, io.reactivex.Observable<TransactionOrderList> single) {
        // Binding to DESTROY ends the subscription when the activity is destroyed.
        single.compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OrdersSubscriber(this, status, isRefresh));
    }

    public void loadOrderDetail() {
        // The flag is set before subscribing, so repeated calls are dropped until a subscriber's
        // onFinished clears it; OrdersSubscriber.onFinished clears the same flag.
        if (!lifecycle.loading && !TextUtils.isEmpty(lifecycle.orderId)) {
            lifecycle.loading = true;
            repository.getOrder(lifecycle.orderId)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new OrderDetailSubscriber(this));
        }
    }

    public boolean hasDetail() {
        return lifecycle.detail != null;
    }

    /**
     * Per-presenter state that both subscribers reach through the presenter's lifecycle field.
     */
    static final class State extends BasePresenter.EmptyPresenterLifecycle {
        String orderId;
        TransactionDetail detail;
        int page = 0;
        boolean loading = false;
    }
}
