package com.jalvelix.android.page.course;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.jalvelix.android.event.CommentRefreshEvent;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of CommentActivity's submit: on success the course's comment list is asked to reload and
 * the page closes with RESULT_OK; a failure is reported and the page stays open.
 */
final class CommentSubscriber extends RespSubscriber<CommentData> {

    private final CommentActivity activity;

    CommentSubscriber(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onData(@NonNull CommentData data) {
        EventBus.getDefault().post(new CommentRefreshEvent());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    protected void onFailure(Throwable throwable, int code, @NonNull String msg) {
        super.onFailure(throwable, code, msg);
        ErrorHandler.handle(throwable, null);
    }
}
