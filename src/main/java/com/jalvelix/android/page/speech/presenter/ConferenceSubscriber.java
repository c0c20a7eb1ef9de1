/*
 * Handles the conference bundle response for a CollectPresenter: it binds the speech and its
 * message list to the view and ends the refresh. Failures go to ErrorHandler together with two
 * callbacks, ToastErrorCallback and RetryAction, and both call back into this subscriber to show a
 * toast through the presenter's context.
 */
package com.jalvelix.android.page.speech.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.speech.ConferenceBundle;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

/* package */ class ConferenceSubscriber extends RespSubscriber<ConferenceBundle> {
    /**
     * Gives this subscriber the presenter's view and context; the view is touched only after
     * isViewAttached.
     */
    final CollectPresenter presenter;

    /* package */ ConferenceSubscriber(CollectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onFinished() {
        // Stops the view's refresh only while a view is attached.
        if (presenter.isViewAttached()) {
            presenter.view.finishRefresh();
        }
    }

    @Override
    protected void onData(@NonNull ConferenceBundle conferenceBundle) {
        if (presenter.isViewAttached()) {
            presenter.view.bindSpeech(conferenceBundle.getLiveSpeech(), conferenceBundle.getLiveMsgList());
        }
    }

    @Override
    protected void onFailure(Throwable e, int resultCode, @NonNull String message) {
        super.onFailure(e, resultCode, message);
        // ToastErrorCallback shows whatever message ErrorHandler passes to it, while RetryAction
        // shows the server message captured here.
        ErrorHandler.handle(e, ToastErrorCallback.createInstance(this), RetryAction.createInstance(this, message));
    }

    /**
     * Used by RetryAction.
     */
    void showMessage(@NonNull String message) {
        ToastUtils.showText(presenter.context, message);
    }

    /**
     * Used by ToastErrorCallback; it does the same as showMessage.
     */
    final void showToast(String message) {
        ToastUtils.showText(presenter.context, message);
    }
}
