/*
 * Adapts an OrdersSubscriber to ErrorHandler's no-argument error callback. It keeps the failure
 * code so that onError can pass it back to showEmptyOnFirstPage.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class DetailRetryAction implements ErrorHandler.ErrorCallback {

    private final OrdersSubscriber callback;
    private final int index;
    private DetailRetryAction(OrdersSubscriber callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    /**
     * OrdersSubscriber.onFailure uses this entry point, and each call builds a new action.
     */
    public static ErrorHandler.ErrorCallback create(OrdersSubscriber callback, int index) {
        return new DetailRetryAction(callback, index);
    }

    private static ErrorHandler.ErrorCallback newInstance(OrdersSubscriber callback, int index) {
        return new DetailRetryAction(callback, index);
    }

    @Override
    public void onError() {
        // Only code 0 with an attached view reaches the network-error view; other codes do nothing
        // here.
        callback.showEmptyOnFirstPage(index);
    }
}
