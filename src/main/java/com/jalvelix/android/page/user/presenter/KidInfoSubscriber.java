/*
 * Handles the reply to a kid update: success shows a positive result on the attached view, a
 * failure goes through ErrorHandler with a NotifyFailureAction that calls back notifyFailure, and
 * the end of the request clears the presenter's submitting flag.
 */
package com.jalvelix.android.page.user.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class KidInfoSubscriber extends RespSubscriber<BasicResp> {

    final KidInfoPresenter presenter;

    KidInfoSubscriber(KidInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onData(@NonNull BasicResp basicResp) {
        if (presenter.isViewAttached()) {
            presenter.view.showSubmitResult(true);
        }
    }

    @Override
    protected void onFailure(Throwable throwable, int code, @NonNull String message) {
        super.onFailure(throwable, code, message);
        if (presenter.isViewAttached()) {
            ErrorHandler.handle(throwable, message, NotifyFailureAction.of(this));
        }
    }

    /**
     * Does no attachment check itself; onFailure makes that check before handing this subscriber
     * to the error callback.
     */
    final void notifyFailure() {
        presenter.view.showSubmitResult(false);
    }

    @Override
    protected void onFinished() {
        presenter.submitting = false;
    }

}
