/*
 * Posts a question on a speech through the speech service and reports success or failure to the
 * question view. It also records an analytics event for each outcome. The speech id is kept in
 * TakeQuestionState and set beforehand through setSpeechId.
 */
package com.jalvelix.android.page.speech.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.page.speech.viewport.QuestionView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;

public class TakeQuestionPresenter extends BasePresenter<QuestionView, TakeQuestionPresenter.TakeQuestionState> {

    private SpeechService model;

    @Override
    public TakeQuestionState createLifecycle() {
        return newState();
    }

    @Inject
    TakeQuestionPresenter(SpeechService model) {
        this.model = model;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Once the view has detached, the model is null, so takeQuestion must only be called while
        // a view is attached.
        model = null;
    }

    public TakeQuestionState newState() {
        return new TakeQuestionState();
    }

    public void setSpeechId(String speechId) {
        if(!TextUtils.isEmpty(speechId)) {
            lifecycle.speechId = speechId;
        }
    }

    public void takeQuestion(String topic) {
        // The id is copied into a final local so the callbacks log the id the request was made
        // with, even if setSpeechId changes it later.
        final String speechId = lifecycle.speechId;
        model.likeComment(speechId, topic)
             .subscribe(new RespSubscriber<BasicResp>() {
                 @Override
                 public void onComplete() {
                     super.onComplete();
                     trackEvent("新圆桌", "提问成功", speechId);
                     // The response can arrive after the view has detached, so the view is only
                     // updated while it is still attached.
                     if(isViewAttached()) {
                         view.questionPosted(true, context.getString(R.string.prompt_take_question_succeed));
                     }
                 }

                 @Override
                 protected void onFailure(Throwable e, int code, @NonNull String errorMsg) {
                     super.onFailure(e, code, errorMsg);
                     trackEvent("新圆桌", "提问失败", speechId,
                             PageEventHelper.buildParams("error", errorMsg).build());
                     // notifyResult is passed to ErrorHandler as the callback, so it decides
                     // whether the view is told about the failure.
                     ErrorHandler.handle(e, errorMsg, () -> notifyResult(code, errorMsg));
                 }

                 final void notifyResult(int code, @NonNull String errorMsg) {
                     if(isViewAttached()) {
                         // A code of zero sends an empty message, so the view gets no error text
                         // for that case.
                         view.questionPosted(false, 0 == code ? "" : errorMsg);
                     }
                 }
             });
    }

    static class TakeQuestionState extends BasePresenter.EmptyPresenterLifecycle {

        String          speechId;
    }
}
