/*
 * ErrorHandler callback whose onError calls the owning TabsSubscriber's retryLoad, which
 * reinitialises content only while a view is attached.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class RetryTabsAction implements ErrorHandler.ErrorCallback {

    private final TabsSubscriber subscriber;

    private RetryTabsAction(TabsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static ErrorHandler.ErrorCallback create(TabsSubscriber subscriber) {
        return new RetryTabsAction(subscriber);
    }

    @Override
    public void onError() {
        subscriber.retryLoad();
    }
}
