/*
 * Lets ErrorHandler's one-string callback reach CourseShelfSubscriber.onPageLoaded: it stores the
 * subscriber and the failed response's error code, and onError passes that code and the message
 * back so onPageLoaded can choose its view update.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class ShelfPageCallback implements ErrorHandler.ErrorCallback2 {
    private final CourseShelfSubscriber listener;

    private final int errCode;

    private ShelfPageCallback(CourseShelfSubscriber listener, int errCode) {
        this.listener = listener;
        this.errCode = errCode;
    }

    public static ErrorHandler.ErrorCallback2 create(CourseShelfSubscriber listener, int errCode) {
        return new ShelfPageCallback(listener, errCode);
    }

    private static ErrorHandler.ErrorCallback2 of(CourseShelfSubscriber listener, int errCode) {
        return new ShelfPageCallback(listener, errCode);
    }

    @Override
    public void onError(String message) {
        this.listener.onPageLoaded(this.errCode, message);
    }
}
