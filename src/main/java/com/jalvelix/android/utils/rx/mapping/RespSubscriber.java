/*
 * Observer base class that turns stream events into three hooks: onData for a successful item,
 * onFailure for an error with a code and message, and onFinished after completion or a delivered
 * error. BasicResp items get the same checks as in BaseRespHandler: a notice opens a popup, and a
 * non-zero code is routed to onError, after which the subscriber disposes itself. Disposal is only
 * a local flag, and once it is set later events skip the hooks.
 */
package com.jalvelix.android.utils.rx.mapping;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.page.shared.PopupUniversalActivity;
import com.jalvelix.android.utils.http.ApiException;
import com.jalvelix.android.utils.text.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RespSubscriber<T>
        implements Observer<T>, Disposable {

    /**
     * Set only by dispose. onSubscribe ignores the upstream Disposable, so setting this flag does
     * not cancel the source.
     */
    private boolean disposed;

    public RespSubscriber() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            onFinished();
        }
    }

    @Override
    public void onError(Throwable e) {
        // After disposal an error is only printed, and no hook runs.
        if (isDisposed()) {
            if (e != null) {
                e.printStackTrace();
            }
        } else {
            String msg = StringUtils.toNonNullString(e.getMessage());
            // ApiException supplies its own code; any other throwable is reported with code 0.
            if (e instanceof ApiException) {
                onFailure(e, ((ApiException) e).getCode(), msg);
            } else {
                onFailure(e, 0, msg);
            }
            onFinished();
        }
    }

    @Override
    public void onNext(T model) {
        if (!isDisposed()) {
            int code = 0;
            NoticeBean noticeBean = null;
            boolean hasNotice = false;

            // Items that are not BasicResp, null included, skip the notice and code checks.
            if (model instanceof BasicResp) {
                BasicResp resp = (BasicResp) model;
                code = resp.getCode();
                noticeBean = resp.getNoticeModel();
                hasNotice = noticeBean != null;

                if (hasNotice) {
                    Context context = JalvelixApplication.getInstance();
                    context.startActivity(new Intent(context, PopupUniversalActivity.class)
                            .putExtra("extra_popup_model", noticeBean)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

                if (code != 0) {
                    // Once a notice has been shown, the error message is blanked, so onFailure
                    // receives an empty msg.
                    if (hasNotice) {
                        resp.setErrMsg("");
                    }
                    onError(new ApiException(code, resp.getErrMsg()));
                    // The error path has already called onFinished, so end the stream here and
                    // skip onData.
                    dispose();
                    return;
                }
            }

            // A null item fails with code -1. The message is filled only when AppStats.isRelease
            // is true; otherwise onFailure gets an empty msg.
            if (model != null) {
                onData(model);
            } else {
                String errMsg = AppStats.isRelease ? "resp data is null" : "";
                onError(new ApiException(-1, errMsg));
            }
        }
    }

    @Override
    public void dispose() {
        // Marks only this subscriber. Later onNext, onError and onComplete calls then skip all
        // hooks.
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Empty by default. Runs after onComplete, and after each onFailure delivered while not
     * disposed.
     */
    protected void onFinished() {

    }

    /**
     * Receives only non-null items; a BasicResp reaches it only when its code is 0.
     */
    protected void onData(@NonNull T data) {

    }

    /**
     * Empty by default. msg is never null; code is the ApiException code, 0 for other throwables,
     * or -1 for a null item.
     */
    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {

    }
}
