/*
 * Finishes a comment report by running the base success handling, then passing the caller's
 * message to the view's showError, but only while the view is attached. Failures build an
 * ErrorHandler with an empty callback before the base handling.
 */
package com.jalvelix.android.page.talent.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class ReportCallback extends RespSubscriber<HttpResp> {
    final TalentPagePresenter presenter;

    /**
     * Text chosen by the caller of reportComment. It is never sent to the server and is shown
     * unchanged once the report succeeds.
     */
    final String message;

    ReportCallback(TalentPagePresenter presenter2, String s) {
        this.presenter = presenter2;
        this.message = s;
    }


    @Override
    protected void onData(@NonNull HttpResp httpResp) {
        super.onData(httpResp);
        if (presenter.isViewAttached()) {
            presenter.view.showError(message);
        }
    }

    @Override
    protected void onFailure(@Nullable Throwable e, int code, @NonNull String msg) {
        new ErrorHandler(e, ReportCallback::noOp);
        super.onFailure(e, code, msg);
    }

    static void noOp() {
    }
}
