/*
 * Adapts an OrderDetailSubscriber to ErrorHandler's no-argument error callback. It keeps the
 * failure code so that onError can hand it back to showEmptyOnFirstPage.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class ListRetryAction implements ErrorHandler.ErrorCallback {

    private final OrderDetailSubscriber callback;
    private final int index;

    private ListRetryAction(OrderDetailSubscriber callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    /**
     * OrderDetailSubscriber.onFailure calls this with its failure code, and every call makes a new
     * action.
     */
    public static ErrorHandler.ErrorCallback create(OrderDetailSubscriber callback, int index) {
        return new ListRetryAction(callback, index);
    }

    private static ErrorHandler.ErrorCallback newInstance(OrderDetailSubscriber callback, int index) {
        return new ListRetryAction(callback, index);
    }

    @Override
    public void onError() {
        // The subscriber acts only when the code is 0 and a view is attached.
        callback.showEmptyOnFirstPage(index);
    }
}
