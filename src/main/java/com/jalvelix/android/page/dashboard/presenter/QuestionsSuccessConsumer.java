/*
 * Success-side RxJava Consumer for loadQuestions: each value is cast to QuestionsData and passed
 * to QuestionPresenter.showQuestions with the append flag fixed at creation. Each load builds its
 * own consumer, so that flag belongs to that request alone.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.trans.resp.data.user.QuestionsData;

import io.reactivex.functions.Consumer;

final class QuestionsSuccessConsumer implements Consumer {
    private final QuestionPresenter presenter;

    private final boolean append;

    private QuestionsSuccessConsumer(QuestionPresenter presenter, boolean append) {
        this.presenter = presenter;
        this.append = append;
    }

    public static Consumer create(QuestionPresenter presenter, boolean append) {
        return new QuestionsSuccessConsumer(presenter, append);
    }

    private static Consumer of(QuestionPresenter presenter, boolean append) {
        return new QuestionsSuccessConsumer(presenter, append);
    }

    @Override
    public void accept(Object data) throws Exception {
        this.presenter.showQuestions(this.append, (QuestionsData) data);
    }
}
