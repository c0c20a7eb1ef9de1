package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.model.trans.resp.BasicResp;

import io.reactivex.functions.Consumer;


/**
 * Stateless consumer, shared as one instance, that passes each BasicResp to
 * CourseDetailBasePresenter.verifyResponse. Any other type throws ClassCastException.
 */
final class BasicRespConsumer implements Consumer {
    private static final BasicRespConsumer instance = new BasicRespConsumer();

    private BasicRespConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object arg) {
        CourseDetailBasePresenter.verifyResponse((BasicResp) arg);
    }
}
