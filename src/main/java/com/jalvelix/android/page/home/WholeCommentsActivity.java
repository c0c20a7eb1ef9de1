/*
 * Lists all comments on one item, identified by the comment id and type extras, and supports
 * paging, replies, reports and opening a sub-comment screen. Refresh loads through
 * presenter.loadComments and load-more through loadCommentPage. Results come back through
 * showCommentList, showCommentPage and showNewComment. Tapping a comment or sub-comment opens an
 * options dialog and records the reply target and sender, which onPost later sends along with the
 * typed text. On back, the current items are returned to the caller, and an entry returned from
 * the sub-comment screen replaces its match in place.
 */
package com.jalvelix.android.page.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import butterknife.BindArray;
import butterknife.BindView;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.home.adapter.CommentAdapter;
import com.jalvelix.android.page.home.presenter.WholeCommentsPresenter;
import com.jalvelix.android.page.home.view2.CommentView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.widget.EditTextPostLayout;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import com.jalvelix.android.widget.dialog.CommonCommentDialog;
import com.jalvelix.android.widget.dialog.ReportedDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class WholeCommentsActivity
        extends BaseActivity
        implements CommentAdapter.CommentActionListener,
        CommentView,
        EditTextPostLayout.OnEditPostListener,
        RefreshRecyclerViewListener {

    /**
     * Intent keys: the id and type are read on start, and EXTRA_COMMENT_ITEMS carries the list
     * back in the result.
     */
    public static final String EXTRA_COMMENT_ITEMS = "common_comment_items";
    public static final String EXTRA_COMMENT_ID = "common_comment_id";
    public static final String EXTRA_COMMENT_TYPE = "common_comment_type";

    public static final int REQUEST_CODE = 0x66;

    /**
     * Set by onCommentClicked and onSubCommentClicked and read by onPost. Nothing in this class
     * clears them, so they keep the last selection after a post.
     */
    private String replyTargetId;
    private CommentEntry.SenderBean replySender;
    private String commentId;
    private String commentType;

    @BindView(me.jalvelix.android.R.id.wrapper_controls) WrapperControlsView wrapperControlsView;

    @BindView(R.id.edit_comment_reply_layout) EditTextPostLayout editTextPostLayout;

    @BindArray(R.array.report_array) String[] reportArray;
    @BindArray(R.array.comment_array) String[] commentArray;

    @Inject WholeCommentsPresenter presenter;
    @Inject CommentAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_comment;
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "全部评论");

        // Routes row callbacks such as comment, sub-comment, like and reply taps to this activity.
        adapter.setListener(this);
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControlsView.setAdapter(adapter);

        editTextPostLayout.setEditTextPostListener(this);

        wrapperControlsView.postRefresh();
    }

    protected ActivityInjector buildComponent(ActivityComponent activityComponent) {
        ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    protected WholeCommentsPresenter attachPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // Reads the id and type from the intent and passes only when the id is non-empty, so an
        // activity started without an id fails this check.
        commentId = getStringExtra(EXTRA_COMMENT_ID);
        commentType = getStringExtra(EXTRA_COMMENT_TYPE);
        return !TextUtils.isEmpty(commentId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the comment id is written to the saved state; the type is not.
        outState.putString(EXTRA_COMMENT_ID, commentId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean interceptBackPress() {
        // A result is set only when there are items. The cast requires getItems to return an
        // ArrayList; any other list type throws ClassCastException.
        if (adapter != null && adapter.getItemCount() > 0) {
            setResult(Activity.RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(EXTRA_COMMENT_ITEMS, (ArrayList<? extends Parcelable>) adapter.getItems()));
        }
        return super.interceptBackPress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sub-comment screen returns the entry under "comment_entry".
        if (resultCode == Activity.RESULT_OK && requestCode == WholeSubCommentsActivity.REQUEST_CODE && data != null) {
            // The match uses CommentEntry's equals. The returned entry replaces the first equal
            // item and only that row is redrawn; with no match (-1), the list is left as is.
            CommentEntry target = data.getParcelableExtra("comment_entry");
            if (target != null) {
                int index = adapter.getItems().indexOf(target);
                if (index != -1) {
                    adapter.getItems().set(index, target);
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void initContentView() {
        // Here initContentView only ends the refresh indicator.
        wrapperControlsView.refreshComplete();
    }

    @Override
    public void beginRefresh() {
        ((WholeCommentsPresenter) getPresenter()).loadComments(commentId, commentType);
    }

    @Override
    public void beginLoadMore() {
        ((WholeCommentsPresenter) getPresenter()).loadCommentPage(commentId, wrapperControlsView.getCurrentPage());
    }

    @Override
    public void onLoadMoreViewRetryLoad() {}

    final void stopRefreshing() {
        wrapperControlsView.refreshComplete();
    }

    @Override
    public void showCommentList(List<CommentEntry> entryList) {
        // The refresh indicator stops 500 ms later rather than at once, and this runs even for a
        // null list, so the indicator always stops.
        wrapperControlsView.postDelayed(this::stopRefreshing, 500L);
        if (entryList != null) {
            wrapperControlsView.continueLoad();
            // The footer is added when the first non-null list arrives, so load-more becomes
            // available only after the first page.
            if (wrapperControlsView.getLoadMoreView() == null) {
                wrapperControlsView.setLoadMoreView(new LoadMoreFooterView(this));
            }
            // Replaces the items rather than appending, because this is the refresh path.
            adapter.setItems(entryList);
        }
    }

    @Override
    public void showCommentPage(List<CommentEntry> entryList, boolean isFinished) {
        // A null page leaves the items alone, but the finished state is still applied.
        if (entryList != null) {
            wrapperControlsView.continueLoad();
            adapter.addItems(entryList);
        }
        wrapperControlsView.checkLoadingIsFinish(isFinished);
    }

    @Override
    public void showNewComment(CommentEntry commentEntry) {
        // Re-enables the editor that onPost disabled, whether or not an entry came back.
        editTextPostLayout.setEnabled(true);
        if (commentEntry != null) {
            adapter.addReply(commentEntry);
            // After the reply is added, a task-finished event carrying the new comment's id is
            // sent to KoalaTasksService through an explicit intent with a fixed action and extra
            // key.
            TaskFinishedEvent event = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("comment")
                    .setTag("评论回复")
                    .setSource(commentEntry.getId())
                    .build();
            startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                    .setClass(this, KoalaTasksService.class)
                    .putExtra("extra_acp_task_data", event));
        }
    }

    @Override
    public void setCommentEnabled(boolean enable) {
        // Shows a ReportedDialog whatever the value of enable.
        new ReportedDialog(this).show();
    }

    @Override
    public void onLikeClicked(final String entryId) {
        ((WholeCommentsPresenter) getPresenter()).deleteComment(entryId);
    }

    @Override
    public void onCommentClicked(final String commentId, final String title,
                                 final CommentEntry.SenderBean sender) {
        // The target and sender are stored before the dialog opens, so they are already set if the
        // user picks reply and then posts.
        replyTargetId = commentId;
        replySender = sender;
        new CommonCommentDialog(this).setCommentTitle("")
                .setCommentAdapter(Arrays.asList(commentArray))
                .setOnCommonCommentItemListener(option -> handleCommentOption(sender, commentId, option))
                .show();
    }

    /**
     * Checks login first and sends a logged-out user to SignInActivity. An option equal to the
     * reply literal opens the editor with the sender's name. Any other option opens a second
     * dialog of report reasons from reportArray and reports the entry with the chosen reason.
     */
    final void handleCommentOption(final CommentEntry.SenderBean sender,
                                   final String commentEntryId, final String option) {
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }

        if (TextUtils.equals(option, "回复评论")) {
            editTextPostLayout.showEdit(this, sender.getName());
        } else {
            new CommonCommentDialog(this).setCommentTitle("举报原因")
                    .setCommentAdapter(Arrays.asList(reportArray))
                    .setOnCommonCommentItemListener(reason -> reportComment(commentEntryId, reason))
                    .show();
        }
    }

    void reportComment(String id, String type) {
        ((WholeCommentsPresenter) getPresenter()).reportComment(id, type);
    }

    @Override
    public void onSubCommentClicked(final String parentEntryId, final String title,
                                    final String commentEntryId, final CommentEntry.SenderBean replySender) {
        // For a sub-comment, the reply target is the parent entry's id, not the sub-comment's id.
        // The dialog callback passes title as the id argument of handleReplyOption.
        replyTargetId = parentEntryId;
        this.replySender = replySender;
        new CommonCommentDialog(this).setCommentTitle("")
                .setCommentAdapter(Arrays.asList(commentArray))
                .setOnCommonCommentItemListener(option -> handleReplyOption(replySender, title, option))
                .show();
    }

    /**
     * Mirrors handleCommentOption but reports through reportCommentWithReason, using the id it was
     * given.
     */
    void handleReplyOption(final CommentEntry.SenderBean sender,
                                   final String commentEntryId, final String option) {
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }

        if (TextUtils.equals(option, "回复评论")) {
            editTextPostLayout.showEdit(this, sender.getName());
        } else {
            new CommonCommentDialog(this).setCommentTitle("举报原因")
                    .setCommentAdapter(Arrays.asList(reportArray))
                    .setOnCommonCommentItemListener(reason -> reportCommentWithReason(commentEntryId, reason))
                    .show();
        }
    }

    void reportCommentWithReason(String id, String type) {
        ((WholeCommentsPresenter) getPresenter()).reportComment(id, type);
    }

    @Override
    public void onPost(String content) {
        // Disables the editor so the same text can't be sent twice while the request runs;
        // showNewComment turns it back on.
        editTextPostLayout.setEnabled(false);
        ((WholeCommentsPresenter) getPresenter()).sendComment(replyTargetId, content, replySender);
    }

    @Override
    public void onReplyClicked(final CommentEntry entry) {
        // Sends the entry under "common_comment_header" and waits for the result that
        // onActivityResult merges back into the list.
        startActivityForResult(new Intent(this, WholeSubCommentsActivity.class)
                .putExtra("common_comment_header", entry), WholeSubCommentsActivity.REQUEST_CODE);
    }
}
