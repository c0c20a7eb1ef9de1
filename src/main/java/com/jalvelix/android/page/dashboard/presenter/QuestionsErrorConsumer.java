/*
 * Error-side RxJava Consumer for loadQuestions: each value is cast to Throwable and passed to
 * QuestionPresenter.showError, which hands it to ErrorHandler with a retry action that refreshes
 * the view.
 */
package com.jalvelix.android.page.dashboard.presenter;

import io.reactivex.functions.Consumer;

final class QuestionsErrorConsumer implements Consumer {
    private final QuestionPresenter presenter;

    private QuestionsErrorConsumer(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(QuestionPresenter presenter) {
        return new QuestionsErrorConsumer(presenter);
    }

    private static Consumer of(QuestionPresenter presenter) {
        return new QuestionsErrorConsumer(presenter);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        this.presenter.showError((Throwable) throwable);
    }
}
