/*
 * ErrorHandler callback whose onError calls the owning DiscoverSubscriber's retryLoad, which
 * reinitialises the view's content. Instances come only from create.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class RetryDiscoverAction implements ErrorHandler.ErrorCallback {

    private final DiscoverSubscriber subscriber;

    private RetryDiscoverAction(DiscoverSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static ErrorHandler.ErrorCallback create(DiscoverSubscriber subscriber) {
        return new RetryDiscoverAction(subscriber);
    }

    @Override
    public void onError() {
        subscriber.retryLoad();
    }
}
