/*
 * ErrorHandler callback whose onError calls the owning ActivitiesSubscriber's retryLoad, which
 * reinitialises the view's content. Instances come only from create.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class RetryActivitiesAction implements ErrorHandler.ErrorCallback {

    private final ActivitiesSubscriber subscriber;

    private RetryActivitiesAction(ActivitiesSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static ErrorHandler.ErrorCallback create(ActivitiesSubscriber subscriber) {
        return new RetryActivitiesAction(subscriber);
    }

    @Override
    public void onError() {
        subscriber.retryLoad();
    }
}
