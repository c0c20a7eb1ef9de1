/*
 * Maps the outcome of the tag update to BabyInfoView.setUpdating: true on success, false on
 * failure, each only while the presenter's view is attached.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class BabyTagSubmitCallback extends RespSubscriber<BasicResp> {

    final BabyTagPresenter presenter;

    BabyTagSubmitCallback(BabyTagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onData(@NonNull BasicResp resp) {
        if (presenter.isViewAttached()) {
            presenter.view.setUpdating(true);
        }
    }

    @Override
    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
        super.onFailure(throwable, code, msg);
        // ErrorHandler is given showError as its message sink. showError ignores the text and only
        // resets the updating flag.
        ErrorHandler.handle(throwable, msg, this::showError);
    }

    private void showError(String message) {
        if (presenter.isViewAttached()) {
            presenter.view.setUpdating(false);
        }
    }
}
