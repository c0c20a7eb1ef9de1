/*
 * Handles a comment thread through CourseService: loading the first page, loading later pages,
 * sending a reply, deleting and reporting. Each request is bound to the activity lifecycle. Its
 * result goes to a RespSubscriber that updates the attached CommentView, and failures are routed
 * through ErrorHandler. The four static nested subscribers keep a reference to this presenter and
 * reach its view and context through that reference. Every list request asks for pages of 10, and
 * the paging subscriber uses that same 10 to decide whether more pages exist.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.model.trans.resp.data.CommentsData;
import com.jalvelix.android.page.home.view2.CommentView;
import com.jalvelix.android.utils.ParamBuilder;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WholeCommentsPresenter extends BasePresenter<CommentView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private CourseService commentRepository;

    /**
     * The constructor is package-private with no null annotations, so the injector decides whether
     * the service is present.
     */
    @Inject
    WholeCommentsPresenter(CourseService repository, LifecycleProvider<ActivityEvent> provider) {
        this.commentRepository = repository;
        this.lifecycleProvider = provider;
    }

    public void loadComments(String attachedId, String attachedType) {
        // When no service was injected, the request is skipped and the view is left unchanged.
        if (this.commentRepository != null) {
            // Always requests page 0 with size 10, and sends sort and subComSort both as
            // -createTime, for the caller's attachment id and type.
            commentRepository.listComments(
                    new ParamBuilder().put("page", 0).put("pageSize", 10)
                    .put("attachedId", attachedId)
                    .put("attachedType", attachedType)
                    .put("sort", "-createTime")
                    .put("subComSort", "-createTime")
                    .getParams()
            )
                    .compose(this.lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<CommentsData>() {
                        @Override
                        protected void onData(@NonNull CommentsData data) {
                            if (isViewAttached()) {
                                // Shows the whole list without an end-of-list flag, unlike the
                                // paged path through CommentPageSubscriber.
                                view.showCommentList(data.getComments());
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable error, int code, @NonNull String message) {
                            if (isViewAttached()) {
                                view.initContentView();
                                // The error is handled with a null callback, so no retry action is
                                // offered.
                                ErrorHandler.handle(error, (ErrorHandler.ErrorCallback) null);
                            }
                        }
                    });
        }
    }

    public void loadCommentPage(String attachedId, int pageNo) {
        if (this.commentRepository != null) {
            // Unlike loadComments, the caller picks the page number, and attachedType is fixed to
            // "comment".
            commentRepository.listComments(
                    new ParamBuilder().put("page", pageNo).put("pageSize", 10)
                    .put("attachedId", attachedId).put("attachedType", "comment")
                    .put("sort", "-createTime").put("subComSort", "-createTime")
                    .getParams()
            )
                    .compose(this.lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommentPageSubscriber(this));
        }
    }

    public void sendComment(String attachedId, String content, CommentEntry.SenderBean senderBean) {
        if (this.commentRepository != null) {
            // The receiver fields are added only when a sender is given, which makes the new
            // comment a reply to that sender. Without one, only the attachment and content are
            // sent.
            Map<String, String> commentParams = new HashMap<>();
            commentParams.put("attachedId", attachedId);
            commentParams.put("commentContent", content);
            commentParams.put("attachedType", "comment");
            if (null != senderBean) {
                commentParams.put("receiverId", senderBean.getSenderId());
                commentParams.put("receiverName", senderBean.getName());
                commentParams.put("receiverAvatar", senderBean.getAvatarUri());
            }
            this.commentRepository.createComment(commentParams)
                    .compose(this.lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommentSendSubscriber(this));
        }
    }

    public void deleteComment(String commentId) {
        // This request uses bindToLifecycle, which ends it at the lifecycle event opposite to the
        // one active at subscribe time, not only at DESTROY.
        this.commentRepository.getComment(commentId)
                .compose(this.lifecycleProvider.bindToLifecycle())
                .subscribe(new DeleteCommentSubscriber(this));
    }

    public void reportComment(String commentId, String reason) {
        if (this.commentRepository != null) {
            Map<String, String> reportParams = new HashMap<>();
            reportParams.put("commentId", commentId);
            reportParams.put("reason", reason);
            // Sends the comment id and reason as a string map. ReportCommentSubscriber then
            // re-enables commenting in the view.
            this.commentRepository.reportComment(reportParams)
                    .compose(this.lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ReportCommentSubscriber(this));
        }
    }

    /**
     * Turns a page of comments into a list plus a no-more-pages flag, using 10 to match the
     * requested pageSize. For example, 10 comments give false, 3 give true, and an empty result
     * gives null with true.
     */
    static class CommentPageSubscriber extends RespSubscriber<CommentsData> {

        @NonNull
        final WholeCommentsPresenter presenter;

        CommentPageSubscriber(@NonNull WholeCommentsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onData(@NonNull CommentsData data) {
            if (this.presenter.isViewAttached()) {
                if (CollectionUtils.isNotEmpty(data.getComments())) {
                    if (data.getComments().size() < 10) {
                        this.presenter.view.showCommentPage(data.getComments(), true);
                        return;
                    } else {
                        this.presenter.view.showCommentPage(data.getComments(), false);
                        return;
                    }
                }
                this.presenter.view.showCommentPage(null, true);
            }
        }

        @Override
        protected void onFailure(Throwable error, int code, @NonNull String message) {
            // ErrorHandler receives reload as its callback. When that callback runs, it
            // re-initialises the view's content, but only if the view is still attached.
            ErrorHandler.handle(error, this::reload);
        }

        final void reload() {
            if (this.presenter.isViewAttached()) {
                this.presenter.view.initContentView();
            }
        }

    }

    /**
     * On success it shows a fixed toast and hands the new comment from resp.getData().getComment()
     * to the view.
     */
    static class CommentSendSubscriber extends RespSubscriber<HttpResp<CommentData>> {

        final WholeCommentsPresenter presenter;

        CommentSendSubscriber(@NonNull WholeCommentsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onData(@NonNull HttpResp<CommentData> resp) {
            if (this.presenter.isViewAttached()) {
                ToastUtils.showText(this.presenter.context, "回复成功");
                this.presenter.view.showNewComment(resp.getData().getComment());
            }
        }

        @Override
        protected void onFailure(@Nullable Throwable error, int code, @NonNull String message) {
            // Default failure handling runs first, and ErrorHandler then gets showEmptyComment as
            // its callback.
            super.onFailure(error, code, message);

            new ErrorHandler(error, this::showEmptyComment);
        }

        final void showEmptyComment() {
            // Passes a null comment so the view can handle the send failure. The cast fixes the
            // static type of the null argument.
            this.presenter.view.showNewComment((CommentEntry)null);
        }
    }

    /**
     * A successful reply is ignored. On failure an ErrorHandler is built with an empty callback,
     * and then the default RespSubscriber failure handling runs.
     */
    static class DeleteCommentSubscriber extends RespSubscriber<CommentData> {

        private final WholeCommentsPresenter presenter;

        DeleteCommentSubscriber(@NonNull WholeCommentsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onData(@NonNull CommentData data) {

        }

        @Override
        protected void onFailure(Throwable e, int errorCode, @NonNull String errorMsg) {
            new ErrorHandler(e, () -> {

            });
            super.onFailure(e, errorCode, errorMsg);
        }

    }

    /**
     * On success the default onData runs first, and commenting is then re-enabled on the attached
     * view. A failure gets an ErrorHandler with an empty callback plus the default handling.
     */
    static class ReportCommentSubscriber extends RespSubscriber<HttpResp> {

        final WholeCommentsPresenter presenter;

        ReportCommentSubscriber(@NonNull WholeCommentsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onData(@NonNull HttpResp httpResp) {
            super.onData(httpResp);
            if (this.presenter.isViewAttached()) {
                this.presenter.view.setCommentEnabled(true);
            }
        }

        @Override
        protected void onFailure(@Nullable Throwable error, int code, @NonNull String message) {
            new ErrorHandler(error, () -> {

            });

            super.onFailure(error, code, message);
        }

    }

}
