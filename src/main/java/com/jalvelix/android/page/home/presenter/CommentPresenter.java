/*
 * Presenter behind a TopLineView that loads a top-line item, loads the first page of attached
 * comments, posts a comment or reply, fetches one comment and submits a report, all through the
 * injected ContentRepository. Each public method builds its request, ties the resulting stream to
 * the activity lifecycle with compose, and subscribes a RespSubscriber. The subscriber's onData
 * and onFailure callbacks touch the view only after isViewAttached confirms it, so a late response
 * never reaches a detached view. The only state the methods share is the two injected fields, plus
 * the view and context inherited from BasePresenter.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.ContentRepository;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.model.trans.resp.data.CommentsData;
import com.jalvelix.android.model.trans.resp.data.home.TopLineWebData;
import com.jalvelix.android.page.home.view2.TopLineView;
import com.jalvelix.android.utils.ParamBuilder;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CommentPresenter
    extends BasePresenter<TopLineView, BasePresenter.PresenterLifecycle> {

  /**
   * Repository for every request here; loadComments, postComment and reportComment return early
   * without any view callback when it is null.
   */
  private ContentRepository commentModel;
  /**
   * Activity lifecycle source; bindUntilEvent(DESTROY) on it ends each request stream when the
   * activity is destroyed.
   */
  private LifecycleProvider<ActivityEvent> lifecycleProvider;

  /**
   * Package-private injected constructor, so it is reached through CommentPresenterFactory in the
   * same package.
   */
  @Inject
  CommentPresenter(
      ContentRepository commentModel, LifecycleProvider<ActivityEvent> lifecycleProvider) {
    this.commentModel = commentModel;
    this.lifecycleProvider = lifecycleProvider;
  }

  /**
   * Fetches top-line web data for webId and hands it to view.showTopLine; failures hide the
   * loading state and, in release builds, surface a toast.
   */
  public void loadTopLine(String webId) {
    commentModel
        .getTopLineWeb(webId)
        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(
            new RespSubscriber<TopLineWebData>() {
              @Override
              protected void onData(@NonNull TopLineWebData webData) {
                if (isViewAttached()) {
                  view.showTopLine(webData);
                }
              }

              @Override
              protected void onFailure(Throwable e, int code, @NonNull String message) {
                // Base failure handling runs first; the early return follows because the toast
                // below needs a non-null context.
                super.onFailure(e, code, message);
                if (context == null) {
                  return;
                }
                if (isViewAttached()) {
                  view.hideLoading();
                }
                // Release builds hand the error to ErrorHandler.handle with two callbacks: one
                // toasts a String it is given, the other toasts this failure's own message.
                if (AppStats.isRelease) {
                  ErrorHandler.handle(e, this::showToast, () -> showToast(message));
                }
              }

              private void showToast(@NonNull String message) {
                ToastUtils.showText(context, message);
              }
            });
  }

  /**
   * Requests page 0 with pageSize 10 of comments attached to weibId as type "live", with
   * "-createTime" as both the comment and sub-comment sort value.
   */
  public void loadComments(String weibId) {
    if (commentModel == null) {
      return;
    }
    // ParamBuilder accepts the int page values and getParams yields the String map the repository
    // expects.
    Map<String, String> params =
        (new ParamBuilder())
            .put("page", 0)
            .put("pageSize", 10)
            .put("attachedId", weibId)
            .put("attachedType", "live")
            .put("sort", "-createTime")
            .put("subComSort", "-createTime")
            .getParams();

    commentModel
        .getAttachedComments(params)
        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(
            new RespSubscriber<HttpResp<CommentsData>>() {
              @Override
              protected void onData(@NonNull HttpResp<CommentsData> commentsDataHttpResp) {
                if (isViewAttached()) {
                  // Unwraps the HttpResp envelope and passes only the comment list on.
                  view.showComments(commentsDataHttpResp.getData().getComments());
                }
              }

              @Override
              protected void onFailure(Throwable e, int code, @NonNull String message) {
                // The ErrorHandler gets showEmptyComments as its callback, and the base failure
                // handling runs after it.
                new ErrorHandler(e, this::showEmptyComments);
                super.onFailure(e, code, message);
              }

              final void showEmptyComments() {
                if (isViewAttached()) {
                  // The cast selects the List overload of showComments; passing null tells the
                  // view no comments arrived.
                  view.showComments((List) null);
                }
              }
            });
  }

  /**
   * Posts content against weibId with attachedType "comment"; a non-null recommendComment turns it
   * into a reply addressed to that sender.
   */
  public void postComment(
      String weibId, String content, CommentEntry.SenderBean recommendComment) {
    if (commentModel == null) {
      return;
    }
    Map<String, String> commentMap = new HashMap<>();
    commentMap.put("attachedId", weibId);
    commentMap.put("commentContent", content);
    commentMap.put("attachedType", "comment");
    // Without a recommendComment the three receiver keys are left out of the map entirely rather
    // than sent empty.
    if (recommendComment != null) {
      commentMap.put("receiverId", recommendComment.getSenderId());
      commentMap.put("receiverName", recommendComment.getName());
      commentMap.put("receiverAvatar", recommendComment.getAvatarUri());
    }
    commentModel
        .makeComment(commentMap)
        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(
            new RespSubscriber<HttpResp<CommentData>>() {
              @Override
              protected void onData(@NonNull HttpResp<CommentData> commentDataHttpResp) {
                if (isViewAttached()) {
                  // The success toast and the new comment are both shown only while the view is
                  // attached.
                  ToastUtils.showText(context, "回复成功");
                  view.showComment(commentDataHttpResp.getData().getComment());
                }
              }

              @Override
              protected void onFailure(@Nullable Throwable e, int code, @NonNull String message) {
                new ErrorHandler(e, this::resetCommentInput);
                super.onFailure(e, code, message);
              }

              final void resetCommentInput() {
                if (isViewAttached()) {
                  // The cast selects the CommentEntry overload; null is what the view receives
                  // after a failed post.
                  view.showComment((CommentEntry) null);
                }
              }
            });
  }

  /**
   * Requests one comment by id with type "comment"; bindToLifecycle ends the stream at the
   * lifecycle event opposite to the one active when subscribing. No onData is overridden here, so
   * a result reaches only RespSubscriber's own handling.
   */
  public void loadCommentDetail(String commentId) {
    commentModel
        .getComment(commentId, "comment")
        .compose(lifecycleProvider.bindToLifecycle())
        .subscribe(
            new RespSubscriber<CommentData>() {
              @Override
              protected void onFailure(Throwable e, int code, @NonNull String message) {
                // noOp gives ErrorHandler a callback that leaves the view untouched.
                new ErrorHandler(e, this::noOp);
                super.onFailure(e, code, message);
              }

              void noOp() {}
            });
  }

  /**
   * The request's "commentId" key carries targeId; the commentId argument is used only on success,
   * where it is passed to view.showCommentError.
   */
  public void reportComment(String targeId, String commentId, String reason) {
    if (commentModel == null) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("commentId", targeId);
    params.put("reason", reason);
    commentModel
        .submitReport(params)
        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(
            new RespSubscriber<HttpResp>() {
              @Override
              protected void onData(@NonNull HttpResp httpResp) {
                // Base handling runs before the view is updated.
                super.onData(httpResp);
                if (isViewAttached()) {
                  view.showCommentError(commentId);
                }
              }

              @Override
              protected void onFailure(@Nullable Throwable e, int code, @NonNull String message) {
                new ErrorHandler(e, this::noOp);
                super.onFailure(e, code, message);
              }

              void noOp() {}
            });
  }
}
