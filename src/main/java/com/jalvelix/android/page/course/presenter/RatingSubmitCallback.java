/*
 * Handles the reply to a rating submission: a reply carrying a comment updates an attached view
 * and tracks an event with the star value; a failure goes to ErrorHandler with a
 * RatingNoDataAction before the base failure handling.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;

class RatingSubmitCallback extends RespSubscriber<HttpResp<CommentData>> {

    final RatingPresenter presenter;
    final String courseTitle;
    final String star;

    RatingSubmitCallback(RatingPresenter presenter, String courseTitle, String star) {
        this.presenter = presenter;
        this.courseTitle = courseTitle;
        this.star = star;
    }

    @Override
    protected void onData(@NonNull HttpResp<CommentData> resp) {
        // A reply whose data or comment is null is dropped silently, with no view call and no
        // tracking event.
        if (resp.getData() != null && resp.getData().getComment() != null) {
            if (presenter.isViewAttached()) {
                presenter.view.onCommentSelected(resp.getData().getComment());
            }
            // courseTitle goes through StringUtils.toNonNullString before use as the event label,
            // and star is attached under the "Star" key.
            presenter.trackEvent("课程详情", "提交评价", StringUtils.toNonNullString(courseTitle),
                    PageEventHelper.buildParams("Star", star).build());
        }
    }

    @Override
    protected void onFailure(Throwable e, int code, @NonNull String msg) {
        // ErrorHandler runs before super.onFailure here, the opposite order from
        // CommentSubmitCallback.
        ErrorHandler.handle(e, RatingNoDataAction.create(this));
        super.onFailure(e, code, msg);
    }

    /**
     * Tells an attached view that no comment came back by passing null; nothing happens when no
     * view is attached.
     */
    final void onNoData() {
        if (presenter.isViewAttached()) {
            presenter.view.onCommentSelected(null);
        }
    }
}
