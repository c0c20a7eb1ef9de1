/*
 * Loads, appends and posts comments for a CommentListView through the SpeechService. loadComments
 * requests one page and either replaces the view's list or appends to it. sendComment and
 * sendReply post new entries and hand the returned comment to the view. Each of these three
 * requests shows the server's failure message as a toast through the presenter's context.
 * convertToRoundTableComments is a standalone helper that maps conference messages to comment
 * summary rows without touching the view.
 */
package com.jalvelix.android.page.speech.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.speech.ConferenceMsg;
import com.jalvelix.android.model.biz.speech.RoundTableComments;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.model.trans.resp.data.CommentsData;
import com.jalvelix.android.page.speech.viewport.CommentListView;
import com.jalvelix.android.utils.ParamBuilder;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CommentListPresenter extends BasePresenter<CommentListView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private SpeechService model;

    @Inject
    CommentListPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, SpeechService model) {
        this.lifecycleProvider = lifecycleProvider;
        this.model = model;
    }

    /**
     * Keeps only messages whose display type is zero or negative and preserves their order; for
     * types [0, 2, -1], for example, it returns two rows. A null list throws NullPointerException
     * in the loop.
     */
    public List<RoundTableComments> convertToRoundTableComments(List<ConferenceMsg> msgs) {
        List<RoundTableComments> result = new ArrayList<>();
        for (ConferenceMsg item : msgs) {
            if (item.getDisplayType() <= 0) {
                RoundTableComments data = new RoundTableComments();
                data.setAttachedId(item.getId());
                data.setLiveId(item.getLiveId());
                data.setTitle(item.getBrief());
                data.setCommentCount(item.getComments());
                result.add(data);
            }
        }
        return result;
    }

    public void loadComments(final boolean append, int page, int size, String attachedId, String targetType) {
        // page and size are sent unchanged, and both sort and subComSort are set to -createTime,
        // so top-level comments and sub-comments are requested with the same ordering key.
        Map<String, String> params = new ParamBuilder()
                .put("page", page)
                .put("pageSize", size)
                .put("attachedId", attachedId)
                .put("attachedType", targetType)
                .put("sort", "-createTime")
                .put("subComSort", "-createTime")
                .getParams();
        // Bound to DESTROY, so a page that arrives after the activity is destroyed is dropped.
        model.getComments(params)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<CommentsData>() {
                    @Override protected void onData(@NonNull CommentsData data) {
                        // In append mode a null or empty page becomes appendComments(null, true),
                        // and a non-empty page is passed with false; the second argument is true
                        // only when nothing came back.
                        if (append) {
                            if (data.getComments() == null || data.getComments().isEmpty()) {
                                view.appendComments(null, true);
                            } else {
                                view.appendComments(data.getComments(), false);
                            }
                        } else {
                            // Replace mode forwards the list exactly as received, including null.
                            view.setComments(data.getComments());
                        }
                    }

                    @Override protected void onFailure(Throwable e, int code, @NonNull String message) {
                        super.onFailure(e, code, message);
                        // Runs after the base failure handling and shows the server-provided
                        // message as a toast.
                        ToastUtils.showText(context, message);
                    }
                });
    }

    public void sendComment(@NonNull String content, @NonNull String targetType, @NonNull String targetId, @NonNull String name, @NonNull String avatar, @NonNull String uid) {
        // Returns silently on an empty target id or empty content, because @NonNull does not stop
        // empty strings.
        if (TextUtils.isEmpty(targetId) || TextUtils.isEmpty(content)) {
            return;
        }
        // uid, name and avatar are sent under the receiverId, receiverName and receiverAvatar keys
        // next to the target and the text.
        final Map<String, String> params = new HashMap<>();
        params.put("attachedId", targetId);
        params.put("attachedType", targetType);
        params.put("commentContent", content);
        params.put("receiverId", uid);
        params.put("receiverName", name);
        params.put("receiverAvatar", avatar);
        model.postCommentByMap(params)
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new RespSubscriber<CommentEntry>() {
                    @Override protected void onData(@NonNull CommentEntry data) {
                        if (isViewAttached()) {
                            view.addComment(data);
                        }
                    }

                    @Override protected void onFailure(Throwable e, int code, @NonNull String message) {
                        super.onFailure(e, code, message);
                        ToastUtils.showText(context, message);
                    }
                });
    }

    /**
     * Posts content as a reply to commentId with the fixed type "comment"; pos is captured so the
     * returned comment is inserted at that position in the view.
     */
    public void sendReply(String commentId, String content, final int pos) {
        model.getComment2(commentId, "comment", content)
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new RespSubscriber<CommentData>() {
                    @Override protected void onData(@NonNull CommentData data) {
                        if (isViewAttached()) {
                            view.insertComment(data.getComment(), pos);
                        }
                    }

                    @Override protected void onFailure(Throwable e, int code, @NonNull String message) {
                        super.onFailure(e, code, message);
                        ToastUtils.showText(context, message);
                    }
                });
    }
}
