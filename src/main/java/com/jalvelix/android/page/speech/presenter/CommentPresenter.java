/*
 * Posts a comment for a target stored earlier and reports success or failure to a CommentCallback.
 * setCommentTarget fills a CommentState that serves as the presenter's lifecycle object, and
 * sendComment reads the target id, title and brief from it. setCommentTarget must therefore run
 * first with a non-empty id, or sendComment does nothing. detachView releases the SpeechService
 * and clears the lifecycle provider.
 */
package com.jalvelix.android.page.speech.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.speech.viewport.CommentCallback;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class CommentPresenter extends BasePresenter<CommentCallback, CommentPresenter.CommentState> {
    /**
     * Per-presenter state built through createLifecycle; all three fields stay null until
     * setCommentTarget accepts a target.
     */
    static class CommentState extends EmptyPresenterLifecycle {
        String title;
        String brief;
        String attachedId;
    }

    private SpeechService model;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    /**
     * Delegates to createState so that the base class holds a CommentState, whose fields
     * setCommentTarget and sendComment use.
     */
    @Override
    public CommentState createLifecycle() {
        return createState();
    }

    @Inject
    CommentPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,SpeechService model) {
        this.model = model;
        this.lifecycleProvider = lifecycleProvider;
    }

    public CommentState createState() {
        return new CommentState();
    }

    /**
     * After this runs, lifecycleProvider is null, so sendComment must not be called on a detached
     * presenter or the compose call throws NullPointerException.
     */
    @Override
    public void detachView() {
        if (model != null) {
            model.release();
        }
        lifecycleProvider = null;
        super.detachView();
    }

    public void setCommentTarget(String title, String targetId, String brief) {
        // An empty id is ignored and leaves any earlier target in place, together with its title
        // and brief.
        if (!TextUtils.isEmpty(targetId)) {
            lifecycle.title = title;
            lifecycle.attachedId = targetId;
            lifecycle.brief = brief;
        }
    }

    public void sendComment(@NonNull String content, @NonNull String targetType) {
        // Skips the post when no target id is stored or when the content is empty.
        if (!TextUtils.isEmpty(lifecycle.attachedId) && !TextUtils.isEmpty(lifecycle.attachedId) && !TextUtils.isEmpty(content)) {
            // The entry carries only the stored target id, the given type and the text.
            final CommentEntry entry = new CommentEntry();
            entry.setAttachedId(lifecycle.attachedId);
            entry.setAttachedType(targetType);
            entry.setContent(content);
            model.postComment(entry)
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new RespSubscriber<CommentEntry>() {
                        @Override protected void onData(@NonNull CommentEntry commentEntry) {
                            // trackEvent receives the stored title and a params map holding the
                            // brief; it runs even when the view has already detached.
                            trackEvent("新圆桌评论", "评论发送成功", lifecycle.title, AnalyticsUtils.buildParams("brief", lifecycle.brief).build());
                            if (isViewAttached()) {
                                view.showComment(commentEntry);
                            }
                        }

                        @Override protected void onFailure(Throwable e, int code, @NonNull String message) {
                            super.onFailure(e, code, message);
                            // The server message reaches showCommentError only while a view is
                            // attached.
                            if (isViewAttached()) {
                                view.showCommentError(message);
                            }
                        }
                    });
        }
    }
}
