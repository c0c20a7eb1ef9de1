/*
 * Adapts a CommentSubmitCallback to ErrorHandler.ErrorCallback, so an error reported to the
 * handler calls the callback's onNoData.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class DelegatingRunnable implements ErrorHandler.ErrorCallback {

    private final CommentSubmitCallback action;

    private DelegatingRunnable(CommentSubmitCallback action) {
        this.action = action;
    }

    /**
     * Instances come only from this method, since the constructor is private.
     */
    public static ErrorHandler.ErrorCallback wrap(CommentSubmitCallback action) {
        return new DelegatingRunnable(action);
    }

    @Override
    public void onError() {
        action.onNoData();
    }
}
