/*
 * Delivers a page of comments to the view while it is attached. On failure it builds an
 * ErrorHandler whose callback passes null to showComments, then runs the base failure handling.
 */
package com.jalvelix.android.page.talent.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentsData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class CommentsCallback extends RespSubscriber<HttpResp<CommentsData>> {
    final TalentPagePresenter presenter;

    CommentsCallback(TalentPagePresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    protected void onData(@NonNull HttpResp<CommentsData> commentsDataHttpResp) {
        // A reply that arrives when no view is attached is dropped, and the view keeps whatever it
        // last showed.
        if (presenter.isViewAttached()) {
            presenter.view.showComments(commentsDataHttpResp.getData().getComments());
        }
    }

    final void clearComments() {
        presenter.view.showComments(null);
    }

    @Override
    protected void onFailure(Throwable e, int code, @NonNull String msg) {
        new ErrorHandler(e, this::clearComments);
        super.onFailure(e, code, msg);
    }
}
