package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

/**
 * Error callback that passes the failure code to OrderDetailSubscriber.showEmptyOnFirstPage, which
 * shows the empty view only for code 0.
 */
final class ListRetryAction implements ErrorHandler.ErrorCallback {

    private final OrderDetailSubscriber callback;
    private final int index;

    private ListRetryAction(OrderDetailSubscriber callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    public static ErrorHandler.ErrorCallback create(OrderDetailSubscriber o, int i) {
        return new ListRetryAction(o, i);
    }

    private static ErrorHandler.ErrorCallback newInstance(OrderDetailSubscriber o, int i) {
        return new ListRetryAction(o, i);
    }

    @Override
    public void onError() {
        callback.showEmptyOnFirstPage(index);
    }
}
