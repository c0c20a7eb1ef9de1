/*
 * Subscribes to a single-comment fetch and adds no success handling of its own. Failures build an
 * ErrorHandler with an empty callback, then run the base handling.
 */
package com.jalvelix.android.page.talent.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class CommentDetailCallback extends RespSubscriber<CommentData> {
    final TalentPagePresenter presenter;

    CommentDetailCallback(TalentPagePresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    protected void onFailure(Throwable e, int code, @NonNull String msg) {
        new ErrorHandler(e, CommentDetailCallback::noOp);
        super.onFailure(e, code, msg);
    }

    /**
     * Empty body, so passing it gives ErrorHandler a callback that changes no presenter or view
     * state.
     */
    static void noOp() {
    }
}
