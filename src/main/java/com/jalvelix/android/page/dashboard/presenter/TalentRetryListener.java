/*
 * Bridges ErrorHandler's ErrorCallback2 back to a TalentListSubscriber. It keeps an int and the
 * refresh flag from construction, and when onError fires it passes both, plus the message, to
 * handleRetry.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class TalentRetryListener implements ErrorHandler.ErrorCallback2 {

    private final TalentListSubscriber subscriber;

    /**
     * TalentListSubscriber fills this with the error code, which handleRetry reads as errCode.
     */
    private final int pageIndex;

    private final boolean refresh;

    private TalentRetryListener(TalentListSubscriber subscriber, int pageIndex, boolean refresh) {
        this.subscriber = subscriber;
        this.pageIndex = pageIndex;
        this.refresh = refresh;
    }

    public static ErrorHandler.ErrorCallback2 create(TalentListSubscriber subscriber, int pageIndex, boolean refresh) {
        return new TalentRetryListener(subscriber, pageIndex, refresh);
    }

    @Override
    public void onError(String msg) {
        subscriber.handleRetry(pageIndex, refresh, msg);
    }
}
