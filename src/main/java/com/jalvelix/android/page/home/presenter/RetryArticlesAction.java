/*
 * ErrorHandler callback whose onError calls the owning ArticlesSubscriber's retryLoad, which
 * reinitialises the view's content. Instances come only from create.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class RetryArticlesAction implements ErrorHandler.ErrorCallback {

    private final ArticlesSubscriber subscriber;

    private RetryArticlesAction(ArticlesSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static ErrorHandler.ErrorCallback create(ArticlesSubscriber subscriber) {
        return new RetryArticlesAction(subscriber);
    }

    @Override
    public void onError() {
        subscriber.retryLoad();
    }
}
