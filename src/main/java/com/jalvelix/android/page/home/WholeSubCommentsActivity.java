/*
 * Shows one comment as a header row above a paged list of its replies. Users can like the header,
 * reply to or report the header or any reply, and post a new reply. ensureLoggedIn reads the
 * header entry from the intent, then onInitData builds the header and list and starts the first
 * load through the presenter. The presenter answers through the CommentView methods
 * showCommentList, showCommentPage and showNewComment, which share pageIndex and the adapter.
 * replySender decides which sender a post targets, and interceptBackPress returns the header entry
 * with its current replies and count as the result.
 */
package com.jalvelix.android.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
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
import com.jalvelix.android.page.home.adapter.WholeSubCommentsAdapter;
import com.jalvelix.android.page.home.presenter.WholeCommentsPresenter;
import com.jalvelix.android.page.home.view2.CommentView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.widget.EditTextPostLayout;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.button.shine.ShineButton;
import com.jalvelix.android.widget.dialog.CommonCommentDialog;
import com.jalvelix.android.widget.dialog.ReportedDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class WholeSubCommentsActivity extends BaseActivity implements WholeSubCommentsAdapter.OnCommentActionListener, CommentView, EditTextPostLayout.OnEditPostListener ,RefreshRecyclerViewListener{
    /**
     * Intent extra key for the parcelable header CommentEntry, which ensureLoggedIn reads.
     */
    public static final String EXTRA_COMMON_COMMENT_HEADER = "common_comment_header";
    /**
     * Key under which onSaveInstanceState stores the header entry.
     */
    public static final String EXTRA_COMMON_COMMENT_ID = "common_comment_id";
    public static final int REQUEST_CODE = 101;
    /**
     * Result extra key carrying the header entry with its updated replies and reply count, set in
     * interceptBackPress.
     */
    public static final String EXTRA_COMMENT_ENTRY = "comment_entry";

    /**
     * Filled by the injector in createActivityComponent and null until then. The casts of
     * getPresenter() elsewhere assume the presenter is this WholeCommentsPresenter.
     */
    @Inject
    WholeCommentsPresenter presenter52;

    /**
     * Holds the reply rows. This activity registers as its listener in onInitData, and
     * interceptBackPress reads its items back.
     */
    @Inject
    WholeSubCommentsAdapter adapter;

    /**
     * Options for the action dialog opened on the header or on a reply. The chosen label is
     * compared with the reply action string.
     */
    @BindArray(R.array.comment_array)
    String[] commentArray;
    /**
     * Reasons offered in the report dialog for the header or a reply.
     */
    @BindArray(R.array.report_array)
    String[] reportArray;

    @BindView(R.id.edit_comment_reply_layout)
    EditTextPostLayout editTextPostLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    /**
     * Header comment from the intent. Its like flag and count are changed in place, and the same
     * object is saved and returned as the result.
     */
    private CommentEntry commentEntry;
    /**
     * Id used to load replies and pages, copied from the header in onInitData.
     */
    private String commentId;
    /**
     * Page number sent to loadCommentPage. It starts at 0 and advances once for each non-null list
     * that showCommentList or showCommentPage receives.
     */
    private int pageIndex;
    /**
     * Header id used for the header like request and as the parent of posted replies. It is set in
     * buildCommentView.
     */
    private String commentEntryId;
    /**
     * Set in onReplyTo and cleared when replying to the header, so a post goes to the last reply
     * target chosen.
     */
    private CommentEntry.SenderBean replySender;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_sub_comment;
    }

    @Override
    public void initContentView() {

    }

    /**
     * Injects this activity through the component's activity injector, which fills presenter52 and
     * adapter. createPresenter12 dereferences presenter52, so it needs this injection to have
     * happened first.
     */
    protected ActivityInjector createActivityComponent(ActivityComponent activityComponent) {
        ActivityInjector injector;
        injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return createActivityComponent(activityComponent);
    }

    /**
     * Attaches this activity as the presenter's view before returning it, so the presenter can
     * call back into the CommentView methods.
     */
    protected WholeCommentsPresenter createPresenter12() {
        presenter52.attachView(this);
        return presenter52;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createPresenter12();
    }

    /**
     * Returns true only when the header extra carries a non-empty id. A missing extra leaves
     * commentEntry null, so getId() throws. Despite its name it does no login check, but it must
     * set commentEntry, which onInitData and buildCommentView read.
     */
    @Override
    protected boolean ensureLoggedIn(Bundle bundle) {
        commentEntry = (CommentEntry) getParcelableExtra(EXTRA_COMMON_COMMENT_HEADER);
        return !TextUtils.isEmpty(commentEntry.getId());
    }

    /**
     * Wires the adapter listener, layout manager, header row, adapter, load-more listener and
     * editor listener. beginRefresh runs last, so every view and the adapter the callbacks use
     * already exist.
     */
    @Override
    protected void onInitData(Bundle bundle) {
        setupToolbar(true, "全部回复");
        commentId = commentEntry.getId();
        adapter.setListener(this);
        iRecyclerView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        iRecyclerView.addHeaderView(buildCommentView());
        iRecyclerView.setIAdapter(adapter);
        iRecyclerView.setOnLoadMoreListener(WholeSubCommentsLoadMoreListener.create(this));

        editTextPostLayout.setEditTextPostListener(this);
        beginRefresh();
    }

    /**
     * Inflates the header row from the header entry: avatar at the small size (a null avatar URI
     * is turned into a non-null string first), name, content, relative time and like state. It
     * also sets commentEntryId and attaches the like-area, like-button and whole-row listeners.
     */
    private View buildCommentView() {
        View headerView = View.inflate(this, R.layout.item_discuss, null);
        CommentEntry.SenderBean sender = commentEntry.getSender();
        commentEntryId = commentEntry.getId();
        FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
        SimpleDraweeView ivAvatar = headerView.findViewById(R.id.img_course_commenter_avatar);
        frescoHelper.loadUriWithOptions(ivAvatar, frescoHelper.getScaledUri(StringUtils.toNonNullString(sender.getAvatarUri()), ImageLoadHelper.SizeMode.LITTLE), null);
        ((TextView) headerView.findViewById(R.id.text_course_commenter_name)).setText(sender.getName());
        ((TextView) headerView.findViewById(R.id.text_course_comment_content)).setText(commentEntry.getContent());
        ((TextView) headerView.findViewById(R.id.text_course_comment_time)).setText(DateUtils.formatRelativeTime(commentEntry.getCommentTime()));
        final ShineButton likeButton = headerView.findViewById(R.id.shine_btn_like);
        final TextView likeCount = headerView.findViewById(R.id.tv_comment_like_count);
        final LinearLayout likeClick = headerView.findViewById(R.id.ll_like_click);
        // The initial like state, count and colour mirror the entry: a liked entry shows the like
        // colour, otherwise gray.
        likeButton.setChecked(commentEntry.isLike(), false);
        likeCount.setText(String.valueOf(commentEntry.getLikesCount()));
        likeCount.setTextColor(commentEntry.isLike() ? ContextCompat.getColor(this, R.color.color_like) : ContextCompat.getColor(this, R.color.text_gray_99));
        likeClick.setOnClickListener(WholeSubCommentsLikeClickListener.create(this, likeButton));
        likeButton.setOnCheckStateChangeListener(WholeSubCommentsCheckedListener.create(this, likeButton, likeClick, likeCount));
        headerView.setOnClickListener(WholeSubCommentsReplyClickListener.create(this, sender));
        return headerView;
    }

    /**
     * When logged out, opens sign-in and leaves the button unchanged. When logged in, sends
     * deleteComment for the header id through the presenter and then toggles the button.
     */
    void onHeaderLikeClicked(ShineButton button, View view) {
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SignInActivity.class));
        } else {
            ((WholeCommentsPresenter) getPresenter()).deleteComment(commentEntryId);
            button.toggle();
        }
    }

    /**
     * Acts only when the state becomes checked. It marks the entry liked, adds one to its count (4
     * becomes 5), shows the new count in the like colour, and disables both the button and the
     * click area so the like cannot be reversed here. An uncheck does nothing.
     */
    void onHeaderLikeChanged(ShineButton button, LinearLayout likeClick, TextView likeCount, View view, boolean checked) {
        if (checked) {
            commentEntry.setLike(true);
            commentEntry.setLikesCount(commentEntry.getLikesCount() + 1);
            button.setEnabled(false);
            likeClick.setEnabled(false);
            likeCount.setText(String.valueOf(commentEntry.getLikesCount()));
            likeCount.setTextColor(ContextCompat.getColor(this, R.color.color_like));
        }
    }

    /**
     * Opens the action dialog with an empty title and the commentArray options. The chosen item
     * goes to a listener bound to this sender.
     */
    void onHeaderClicked(CommentEntry.SenderBean sender, View view) {
        new CommonCommentDialog(this)
                .setCommentTitle("")
                .setCommentAdapter(Arrays.asList(commentArray))
                .setOnCommonCommentItemListener(WholeSubCommentsDeleteListener.create(this, sender)).show();
    }

    /**
     * Logged-out users are sent to sign-in. The reply action clears replySender, so onPost then
     * sends under the header id with a null target, and opens the editor with the sender's name.
     * Any other action opens the report dialog, whose chosen reason goes to a listener built from
     * this activity.
     */
    void onHeaderActionSelected(CommentEntry.SenderBean sender, String action) {
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SignInActivity.class));
        } else if (TextUtils.equals(action, "回复评论")) {
            replySender = null;
            editTextPostLayout.showEdit(this, sender.getName());
        } else {
            new CommonCommentDialog(this)
                    .setCommentTitle("举报原因")
                    .setCommentAdapter(Arrays.asList(reportArray))
                    .setOnCommonCommentItemListener(WholeSubCommentsTextListener.create(this)).show();
        }
    }

    /**
     * Reports the header comment by its own id with the chosen reason.
     */
    final void reportHeaderComment(String reason) {
        ((WholeCommentsPresenter) getPresenter()).reportComment(commentEntry.getId(), reason);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the header entry as it stands now, including any like change made on this screen.
        outState.putParcelable(EXTRA_COMMON_COMMENT_ID, commentEntry);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected boolean interceptBackPress() {
        // Writes the adapter's current items and item count into the header entry. It puts the
        // entry under EXTRA_COMMENT_ENTRY with RESULT_OK before the base class decides the return
        // value.
        setResult(RESULT_OK,new Intent().putExtra(EXTRA_COMMENT_ENTRY,commentEntry.setCommentReply(adapter.getItems()).setCommentCount(adapter.getItemCount())));
        return super.interceptBackPress();
    }

    /**
     * Requests replies for commentId from the presenter with the fixed type string "comment".
     */
    @Override
    public void beginRefresh() {
        ((WholeCommentsPresenter) getPresenter()).loadComments(commentId, "comment");
    }

    /**
     * Asks for the page at pageIndex. A null list does not advance pageIndex, so the next call
     * asks for the same page again.
     */
    @Override
    public void beginLoadMore() {
        ((WholeCommentsPresenter) getPresenter()).loadCommentPage(commentId, pageIndex);
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    /**
     * Ends the pull-to-refresh indicator on the list.
     */
    final void stopRefreshing() {
        iRecyclerView.setRefreshing(false);
    }

    @Override
    public void showCommentList(List<CommentEntry> commentList) {
        // Schedules a task on the recycler view 500 ms later, whether or not the list is null.
        iRecyclerView.postDelayed(WholeSubCommentsRefreshTask.create(this), 500);
        if (commentList != null) {
            // A non-null list, even an empty one, advances the page counter and replaces all
            // adapter items.
            pageIndex++;
            // The load-more footer is created once, on the first non-null list. showCommentPage
            // casts and uses this footer, so it relies on it existing.
            if (iRecyclerView.getLoadMoreFooterView() == null) {
                iRecyclerView.setLoadMoreFooterView(new LoadMoreFooterView(this));
            }
            // setLoading receives true only for more than 10 items: 11 items give true, and 10
            // give false.
            adapter.setItems(commentList);
            ((LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView()).setLoading(commentList.size() > 10);
        }
    }

    /**
     * Appends a later page of replies. The footer's loading flag is always set to the inverse of
     * discuss, even when the list is null, so discuss true turns it off.
     */
    @Override
    public void showCommentPage(List<CommentEntry> commentList, boolean discuss) {
        if (commentList != null) {
            pageIndex++;
            adapter.addItems(commentList);
        }
        ((LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView()).setLoading(!discuss);
    }

    /**
     * Re-enables the editor that onPost disabled, even when newComment is null. A new reply is
     * inserted at position 0, and a task-finished event carrying its id is sent to
     * KoalaTasksService as a started-service intent.
     */
    @Override
    public void showNewComment(CommentEntry newComment) {
        editTextPostLayout.setEnabled(true);
        if (newComment != null){
            adapter.addItem(newComment, 0);
            //任务完成事件通知
            TaskFinishedEvent event = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("comment")
                    .setTag("评论回复")
                    .setSource(newComment.getId())
                    .build();
            startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                    .setClass(this, KoalaTasksService.class)
                    .putExtra("extra_acp_task_data", event));
        }
    }

    @Override
    public void setCommentEnabled(boolean enabled) {
        new ReportedDialog(this).show();
    }

    /**
     * Sends a reply's like request to the presenter's deleteComment with that reply's id.
     */
    @Override
    public void onLikeRequested(String commentId) {
        ((WholeCommentsPresenter) getPresenter()).deleteComment(commentId);
    }

    /**
     * Records the sender as the reply target before the action dialog opens. The target stays set
     * even if the dialog's reply action is never chosen, until a header reply clears it.
     */
    @Override
    public void onReplyTo(String content , CommentEntry.SenderBean sender) {
        replySender = sender;
        new CommonCommentDialog(this)
                .setCommentTitle("")
                .setCommentAdapter(Arrays.asList(commentArray))
                .setOnCommonCommentItemListener(WholeSubCommentsReplyListener.create(this,sender,content)).show();
    }

    /**
     * Branches the same way as onHeaderActionSelected but keeps replySender as onReplyTo set it.
     * The report dialog's listener here is built from the reply content.
     */
    void onReplyActionSelected(CommentEntry.SenderBean sender, String content, String action) {
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SignInActivity.class));
        } else if (TextUtils.equals(action, "回复评论")) {
            editTextPostLayout.showEdit(this, sender.getName());
        } else {
            new CommonCommentDialog(this)
                    .setCommentTitle("举报原因")
                    .setCommentAdapter(Arrays.asList(reportArray))
                    .setOnCommonCommentItemListener(WholeSubCommentsCommentListener.create(this, content)).show();
        }
    }

    /**
     * Sends a report for the given comment id and reason through the presenter.
     */
    void reportComment(String commentId, String reason) {
        ((WholeCommentsPresenter) getPresenter()).reportComment(commentId, reason);
    }

    /**
     * Disables the editor, which showNewComment turns back on. It then posts under the header id
     * with replySender as the target, which is null after a header reply.
     */
    @Override
    public void onPost(String commentContent) {
        editTextPostLayout.setEnabled(false);
        ((WholeCommentsPresenter) getPresenter()).sendComment(commentEntryId,commentContent,replySender);
    }

}
