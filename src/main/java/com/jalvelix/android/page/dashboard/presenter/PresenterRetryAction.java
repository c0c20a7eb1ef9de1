/*
 * No-argument ErrorHandler callback bound to one QuestionPresenter: when the handler calls
 * onError, refreshView reinitialises the view's content. QuestionPresenter.showError passes it in
 * as the retry hook.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class PresenterRetryAction implements ErrorHandler.ErrorCallback {
    private final QuestionPresenter presenter;

    private PresenterRetryAction(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    public static ErrorHandler.ErrorCallback create(QuestionPresenter presenter) {
        return new PresenterRetryAction(presenter);
    }

    private static ErrorHandler.ErrorCallback of(QuestionPresenter presenter) {
        return new PresenterRetryAction(presenter);
    }

    @Override
    public void onError() {
        this.presenter.refreshView();
    }
}
