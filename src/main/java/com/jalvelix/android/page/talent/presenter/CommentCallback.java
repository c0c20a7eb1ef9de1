/*
 * Handles the server reply to a posted comment. On success, while the view is attached, it shows a
 * confirmation toast and passes the returned comment to the view. On failure it builds an
 * ErrorHandler whose callback clears the shown comment, then runs the base failure handling.
 */
package com.jalvelix.android.page.talent.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class CommentCallback extends RespSubscriber<HttpResp<CommentData>> {
    final TalentPagePresenter presenter;

    CommentCallback(TalentPagePresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    protected void onData(@NonNull HttpResp<CommentData> data) {
        if (presenter.isViewAttached()) {
            ToastUtils.showText(presenter.context, "回复成功");
            presenter.view.showComment(data.getData().getComment());
        }
    }

    /**
     * Passes null to showComment, and is handed to ErrorHandler as its callback on failure.
     */
    final void clearComment() {
        presenter.view.showComment(null);
    }

    @Override
    protected void onFailure(@Nullable Throwable e, int code, @NonNull String msg) {
        new ErrorHandler(e, this::clearComment);
        super.onFailure(e, code, msg);
    }
}
