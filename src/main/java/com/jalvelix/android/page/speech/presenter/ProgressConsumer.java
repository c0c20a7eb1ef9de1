/*
 * Forwards each Integer emitted by an RxJava stream to the round-table presenter's handleProgress,
 * together with the speech id and topic captured when the consumer was made.
 */
package com.jalvelix.android.page.speech.presenter;

import io.reactivex.functions.Consumer;

final class ProgressConsumer implements Consumer<Integer> {

    private final RoundTablePresenter presenter;
    private final String              speechId;
    private final String              topic;

    /**
     * Each call returns a new consumer that is bound to one presenter, one speech and one topic.
     */
    public static Consumer<Integer> create(RoundTablePresenter presenter, String speechId, String topic) {
        return new ProgressConsumer(presenter, speechId, topic);
    }

    private ProgressConsumer(RoundTablePresenter presenter, String speechId, String topic) {
        this.presenter = presenter;
        this.speechId = speechId;
        this.topic = topic;
    }

    @Override
    public void accept(Integer item) {
        // This keeps a strong reference to the presenter for as long as the subscription holds
        // this consumer.
        presenter.handleProgress(speechId, topic, item);
    }

}
