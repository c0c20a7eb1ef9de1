/*
 * Handles the reply to a posted comment: success tracks an event, shows the comment in an attached
 * view and posts a CommentEvent on the default EventBus; failure tracks non-zero codes and then
 * goes to ErrorHandler.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.event.CommentEvent;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;

import org.greenrobot.eventbus.EventBus;

class CommentSubmitCallback extends RespSubscriber<CommentData> {

    final CommentPresenter presenter;
    final String attachedId;

    CommentSubmitCallback(CommentPresenter presenter, String courseId) {
        this.presenter = presenter;
        attachedId = courseId;
    }

    @Override
    protected void onData(@NonNull CommentData data) {
        presenter.trackEvent("课程详情_评价", "评论发送成功", attachedId);

        // The view is updated only while attached, but the EventBus post below runs either way, so
        // other subscribers still learn of the new comment.
        if (presenter.isViewAttached()) {
            presenter.view.onCommentClick(data.getComment());
        }
        EventBus.getDefault().post(new CommentEvent(data.getComment()));
    }

    @Override
    protected void onFailure(Throwable e, int code, @NonNull String msg) {
        super.onFailure(e, code, msg);
        // A zero code gets no failure event; any other code is tracked with the server message
        // under the "error" key.
        if (code != 0) {
            presenter.trackEvent("课程详情_评价", "评论发送失败", attachedId,
                    PageEventHelper.buildParams("error", msg).build());
        }

        ErrorHandler.handle(e, CommentNoDataAction.create(this));
    }

    /**
     * Tells an attached view the post produced no comment by passing null; nothing happens when no
     * view is attached.
     */
    final void onNoData() {
        if (presenter.isViewAttached()) {
            presenter.view.onCommentClick(null);
        }
    }
}
