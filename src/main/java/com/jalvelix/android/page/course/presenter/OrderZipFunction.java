/*
 * Adapts ConfirmOrderPresenter.applyCourseDetails to the BiFunction that Observable.zip needs, so
 * the pay-order and course-details answers are merged by the presenter itself.
 */
package com.jalvelix.android.page.course.presenter;

import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.PayOrder;
import com.jalvelix.android.model.trans.resp.data.CourseDetails;

import io.reactivex.functions.BiFunction;

final class OrderZipFunction implements BiFunction<HttpResp<PayOrder>, CourseDetails, HttpResp<PayOrder>> {

    private final ConfirmOrderPresenter presenter;

    private OrderZipFunction(ConfirmOrderPresenter instance) {
        this.presenter = instance;
    }

    public static BiFunction<HttpResp<PayOrder>, CourseDetails, HttpResp<PayOrder>> create(ConfirmOrderPresenter instance) {
        return new OrderZipFunction(instance);
    }

    @Override
    public HttpResp<PayOrder> apply(HttpResp<PayOrder> resp, CourseDetails course) throws Exception {
        // Returns the pay order unchanged after the presenter's state has been updated from the
        // course; an exception thrown here turns into an error of the zipped stream.
        return presenter.applyCourseDetails(resp, course);
    }
}
