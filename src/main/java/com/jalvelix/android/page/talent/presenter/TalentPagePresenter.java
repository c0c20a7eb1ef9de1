/*
 * Drives a talent page for one speech id. Each public method sends one ContentRepository request,
 * binds it to the activity lifecycle and subscribes a callback that writes results to the view.
 * SpeechCallback fills topic, speech, collected and initialCollected. collectSpeech and
 * uncollectSpeech later flip collected, and isCollectChanged compares it with that baseline. Until
 * loadSpeech succeeds, the getters return only field defaults.
 */
package com.jalvelix.android.page.talent.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.ContentRepository;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.talent.TalentPage;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.page.talent.view.TalentPageView;
import com.jalvelix.android.utils.ParamBuilder;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TalentPagePresenter extends BasePresenter<TalentPageView, BasePresenter.PresenterLifecycle> {

    /**
     * Set by SpeechCallback from the loaded speech; collectSpeech and uncollectSpeech also write
     * collected.
     */
    String topic;
    boolean collected;
    SpeechLive speech;
    /**
     * Value of collected at the moment the speech loaded; nothing else in the presenter changes
     * it.
     */
    boolean initialCollected;
    private ContentRepository repository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    TalentPagePresenter(ContentRepository repository,
                     LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.repository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    public boolean isCollected() {
        return collected;
    }

    public SpeechLive getSpeech() {
        return speech;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * Ending the stream at DESTROY disposes the request when the activity is destroyed, so
     * SpeechCallback never runs after that.
     */
    public void loadSpeech(String speechId){
        repository.getSpeechLive(speechId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))//取消请求
                .subscribe(new SpeechCallback(this));
    }

    public void loadTalentPage(String speechId){
        repository.getLiveAbouts(speechId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<TalentPage>() {
                    @Override
                    protected void onData(@NonNull TalentPage talentPage) {
                        if( isViewAttached() ){
                            view.showTalentPage(talentPage);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int i, @NonNull String s) {
                        super.onFailure(e, i, s);
                        view.showTalentPage(null);
                    }
                });
    }

    /**
     * Requests page 0 of 10 comments attached to the speech with attachedType live, with both sort
     * keys set to -createTime. Nothing is sent when repository is null.
     */
    public void loadComments(String speechId) {
        if( repository != null ){
            Map<String, String> commParams = new ParamBuilder()
                    .put("page", 0)
                    .put("pageSize", 10)
                    .put("attachedId", speechId)
                    .put("attachedType", "live")
                    .put("sort", "-createTime")
                    .put("subComSort", "-createTime")
                    .getParams();
            repository.getAttachedComments(commParams)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))//取消请求
                    .subscribe(new CommentsCallback(this));
        }
    }

    /**
     * On success it records the collect event with the speech id, sets collected to true and hides
     * loading. Failures go to ErrorHandler.handle with the server message and a null callback.
     */
    public void collectSpeech(final String speechId) {
        repository.getBasicByCourse(speechId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))//取消请求
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp basicResp) {
                        trackEvent("达人谈", "添加收藏",
                                speechId);
                        collected = true;
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e, int i, @NonNull String s) {
                        super.onFailure(e, i, s);
                        ErrorHandler.handle(e, s, (ErrorHandler.ErrorCallback) null);
                    }
                });
    }

    /**
     * Mirrors collectSpeech through getCourseBasic, recording the uncollect event and setting
     * collected back to false.
     */
    public void uncollectSpeech(final String speechId) {
        repository.getCourseBasic(speechId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))//取消请求
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp basicResp) {
                        trackEvent("达人谈", "取消收藏",
                                speechId);
                        collected = false;
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e, int i, @NonNull String s) {
                        super.onFailure(e, i, s);
                        ErrorHandler.handle(e, s, (ErrorHandler.ErrorCallback) null);
                    }
                });
    }

    /**
     * Posts content with attachedType comment. Receiver id, name and avatar are added only when
     * senderBean is non-null, otherwise the request carries no receiver fields. CommentCallback
     * passes the returned comment to the view.
     */
    public void submitComment(String speechId, String content, CommentEntry.SenderBean senderBean) {
        //发布
        if (repository != null) {
            Map<String, String> params = new HashMap<>();
            params.put("attachedId", speechId);
            params.put("commentContent", content);
            params.put("attachedType", "comment");
            if (senderBean != null) {
                params.put("receiverId", senderBean.getSenderId());
                params.put("receiverName", senderBean.getName());
                params.put("receiverAvatar", senderBean.getAvatarUri());
            }
            repository.makeComment(params)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))//取消请求
                    .subscribe(new CommentCallback(this));
        }
    }

    /**
     * bindToLifecycle ends the request at the lifecycle event that pairs with the one current at
     * subscription, not always at DESTROY as the other requests do.
     */
    public void loadComment(String commentId) {
        repository.getComment(commentId, "comment")
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new CommentDetailCallback(this));
    }

    /**
     * Sends only commentId and reason, while ReportCallback keeps message for display after
     * success.
     */
    public void reportComment(String commentId, final String message, String reason) {
        if (repository != null) {
            Map<String, String> params = new HashMap<>();
            params.put("commentId", commentId);
            params.put("reason", reason);
            repository.submitReport(params)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))//取消请求
                    .subscribe(new ReportCallback(this, message));
        }
    }

    /**
     * True only when the speech was collected at load and is now uncollected. For example,
     * initialCollected true with collected false gives true, while false followed by a collect
     * gives false, as does collected, then uncollected, then recollected.
     */
    public boolean isCollectChanged() {
        return initialCollected && !collected;
    }
}
