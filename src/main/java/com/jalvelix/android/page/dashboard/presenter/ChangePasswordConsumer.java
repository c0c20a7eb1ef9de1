/*
 * Adapts a ChangePasswordPresenter to an RxJava Consumer. Each HttpResp that the password reset
 * call emits is handed to the presenter's response handler.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.trans.resp.HttpResp;

import io.reactivex.functions.Consumer;

/**
 * Forwards each {@link Consumer#accept(Object)} call to the presenter
 *
 */
final class ChangePasswordConsumer implements Consumer<HttpResp> {

    private final ChangePasswordPresenter presenter;

    private ChangePasswordConsumer(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChangePasswordPresenter presenter) {
        return new ChangePasswordConsumer(presenter);
    }

    @Override
    public void accept(HttpResp response) throws Exception {
        // Any exception thrown by the handler propagates out of accept to RxJava, as the throws
        // clause allows.
        presenter.handleChangePasswordResponse(response);
    }
}
