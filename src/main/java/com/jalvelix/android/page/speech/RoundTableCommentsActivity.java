/*
 * Shows a list of round-table topics, one RoundTableComments row for each ConferenceMsg passed in
 * the launch intent, and loads, pages, posts and likes comments under those rows through
 * CommentListPresenter. The presenter answers through the CommentListView callbacks (setComments,
 * appendComments, addComment, insertComment), and each of them writes into the adapter row at
 * currentPosition, so every path that starts a load sets currentPosition first. EventBus events
 * raised from the rows choose the active row, open the inline reply editor or send likes.
 * pageIndex is advanced after each non-empty page and set back to 0 before the reloads triggered
 * by events.
 */
package com.jalvelix.android.page.speech;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.CommentTargetEvent;
import com.jalvelix.android.event.ReplyEvent;
import com.jalvelix.android.event.ReplyToSenderEvent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.event.ToggleEvent;
import com.jalvelix.android.event.CommentEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.BaseRecyclerEventActivity;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.speech.CommentReply;
import com.jalvelix.android.model.biz.speech.CommentSender;
import com.jalvelix.android.model.biz.speech.ConferenceMsg;
import com.jalvelix.android.model.biz.speech.DetailComments;
import com.jalvelix.android.model.biz.speech.RoundTableComments;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.speech.adapter.RoundTableCommentsAdapter;
import com.jalvelix.android.page.speech.adapter.RoundTableCommentsAdapter.OnCommentActionListener;
import com.jalvelix.android.page.speech.presenter.CommentListPresenter;
import com.jalvelix.android.page.speech.viewport.CommentListView;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.DisableLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the adapter's action listener and as the presenter's view; pageIndex, incrementPage
 * and getPresenter come from the base class.
 */
public class RoundTableCommentsActivity extends BaseRecyclerEventActivity
        implements OnCommentActionListener, CommentListView {

    /**
     * Used both as the comment type sent by postComment and as the type of the finished-task event
     * built in addComment.
     */
    public static final String TASK_TYPE_COMMENT = "comment";

    /**
     * Page size for every loadComments call; in setComments a first page shorter than this marks
     * the row as fully loaded.
     */
    public static final int PAGE_SIZE2 = 5;

    public static final String EXTRA_LIVE_SHOW_ITEM_ID = "_extra_live_show_item_id";
    public static final String EXTRA_LIVE_ITEMS = "_extra_live_items";
    public static final String EXTRA_LIVE_ID = "_extra_live_id";
    /**
     * Passed as the content type to every loadComments call in this class.
     */
    public static final String LIVE_ITEM_TYPE = "live_item";

    @BindView(R.id.edit_comment_reply) EditText editCommentReply;
    @BindView(R.id.ll_edit_layout) LinearLayout llEditLayout;
    @BindView(R.id.rv_content) RecyclerView iRecyclerView;
    @BindView(R.id.tv_comment_post) TextView commentReplyButton;

    /**
     * Holds RoundTableComments rows; every access below casts getItemByPosition to
     * RoundTableComments and indexes it with currentPosition or an event's row index.
     */
    @Inject RoundTableCommentsAdapter commentAdapter;
    @Inject CommentListPresenter presenter72;

    private String liveId;
    private String showItemId;
    /**
     * Stays null until ensureLoggedIn finds at least one item in the intent, so a non-null value
     * is never empty.
     */
    private List<ConferenceMsg> liveItems;

    /**
     * Reply target stored by showReplyEditor and sent unchanged by postComment.
     */
    private String replyCommentId, replyAttachedId, replyToName;
    /**
     * Set when scrollToPosition targets a row that is not laid out; the next onScrolled callback
     * clears it and aligns that row's top.
     */
    private boolean scrollPending = false;

    private int scrollTargetPosition;

    /**
     * Adapter row that presenter callbacks write into; startSwipeRefresh sets it to -1 when
     * showItemId matches no row.
     */
    private int currentPosition;
    /**
     * Index, within the active row's comment list, of the comment being replied to;
     * addReplyToComment attaches the new reply there.
     */
    private int replyPosition;
    /**
     * Read once in onInitData; compared with receiver ids when reply flags are computed.
     */
    private String currentUserId;

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        // Injects commentAdapter and presenter72; createPresenter reads presenter72, so it needs
        // this injection to have run first.
        return createCommentPresenter(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Attaches this activity as the presenter's view and hands the same presenter to the base
        // class.
        return startRecyclerRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_round_table_coments;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, false, "");
        currentUserId = AppStats.getInstance().getUserState().userId;
        DisableLinearLayoutManager linearLayoutManager = new DisableLinearLayoutManager(this);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnCommentActionListener(this);
        // Installs the scroll listener that hides the reply editor on drag and finishes pending
        // scrolls.
        stopRecyclerRefresh();
        // Builds the rows from liveItems and starts the first load, so liveItems must already be
        // set by ensureLoggedIn.
        startSwipeRefresh();
    }

    protected SpeechComponent createCommentPresenter(ActivityComponent activityComponent) {
        SpeechComponent speechComponent = activityComponent.speechComponent();
        speechComponent.inject(this);
        return speechComponent;
    }

    protected CommentListPresenter startRecyclerRefresh() {
        presenter72.attachView(this);
        return presenter72;
    }

    @Override
    public String getPageName() {
        return "圆桌交互-话题评论列表";
    }

    /**
     * Returns true only when the intent carried at least one live item; the login state is not
     * checked here.
     */
    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // Extras are read whenever this instance does not hold liveItems yet, including on restore.
        if (liveItems == null) {
            liveId = getStringExtra(EXTRA_LIVE_ID);
            showItemId = getStringExtra(EXTRA_LIVE_SHOW_ITEM_ID);
            Parcelable[] parcelables = getIntent().getParcelableArrayExtra(EXTRA_LIVE_ITEMS);
            int items = (parcelables != null) ? parcelables.length : 0;
            if (items > 0) {
                // copyOf with ConferenceMsg[].class turns the Parcelable[] into a typed array and
                // throws ArrayStoreException if an element is not a ConferenceMsg; Arrays.asList
                // then wraps that array as a fixed-size list, e.g. 3 parcelables give a list of 3.
                liveItems = Arrays.asList(Arrays.copyOf(parcelables, items, ConferenceMsg[].class));
            }
        }
        return liveItems != null && !liveItems.isEmpty();
    }

    /**
     * Both empty because loading is driven by startSwipeRefresh, the adapter callbacks and the
     * events below.
     */
    @Override protected void loadData() {}

    @Override protected void loadMoreData() {}

    @Override
    public void addComment(CommentEntry comment) {
        addReplyToComment(comment);
        TaskFinishedEvent taskFinishedEvent = new TaskFinishedEvent.TaskFinishedEventBuilder()
                .setType(TASK_TYPE_COMMENT)
                .setTag("回复圆桌评论")
                .setSource(liveId).build();
        // The intent carries both an action and an explicit class, so it is delivered to
        // KoalaTasksService.
        Intent startIntent = new Intent("me.jalvelix.android.action.TASK_ACP").setClass(this, KoalaTasksService.class)
                .putExtra("extra_acp_task_data", taskFinishedEvent);
        startService(startIntent);
    }

    @Override
    public void insertComment(CommentEntry commentPostReply, int id) {

        ((DetailComments) ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).getComments().get(id)).setLike(true);
        ((DetailComments) ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).getComments().get(id)).setLikes(commentPostReply.getLikesCount());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setComments(List<CommentEntry> commentses) {
        incrementPage();
        ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setLoadFinish(commentses.size() < PAGE_SIZE2);
        if (commentses.isEmpty()) {
            // An empty result only shows a toast and leaves the row's existing list untouched.
            ToastUtils.showText(this, "还没有评论, 快去评论吧");
        } else {
            bindComments(commentses, false);
            // Row 0 is not scrolled to; any other active row is brought to the top after its
            // comments are bound.
            if (currentPosition != 0) {
                scrollToPosition(currentPosition);
            }
        }
    }

    @Override
    public void onLoadMore3(String attachedId, int position) {
        currentPosition = position;
        ((CommentListPresenter) getPresenter()).loadComments(true, pageIndex, PAGE_SIZE2, attachedId, LIVE_ITEM_TYPE);
    }


    @Override
    public void onReply(String replyId, String attachedId, int id) {
        if (!AppStats.getInstance().isLoggedIn()) {
            presenter72.trackEvent("新圆桌评论", "评论_跳转登录", replyId);
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }
        currentPosition = id;
        Intent replyToDetail = new Intent(this, RoundTableCommentPostActivity.class);
        replyToDetail.putExtra("liveId", replyId);
        replyToDetail.putExtra("attachedId", attachedId);
        startActivity(replyToDetail);
    }

    @Override
    public void appendComments(List<CommentEntry> result, boolean hasMore) {
        // hasMore is CommentListView's "empty" flag: the presenter passes true with a null list
        // for an empty page, and false with a non-empty page.
        if (!hasMore) {
            // A non-empty page is appended and the row stays open for further loads.
            incrementPage();
            ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setLoadFinish(false);
            bindComments(result, true);
        } else {
            // An empty page resets paging to 0 and marks the row finished, redrawing only that
            // row.
            pageIndex = 0;
            ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setLoadFinish(true);
            commentAdapter.notifyItemChanged(currentPosition);
        }
    }

    /** ****************  private methods ********************* */

    private void startSwipeRefresh() {
        // Rows are rebuilt from liveItems; indexOf relies on RoundTableComments.equals to match
        // the row built from showItemId.
        commentAdapter.setItems(((CommentListPresenter) getPresenter()).convertToRoundTableComments(liveItems));
        currentPosition = commentAdapter.getItems().indexOf(new RoundTableComments(showItemId));
        // When no row matches, indexOf gives -1 and no scroll or load is started.
        if (currentPosition >= 0) {
            // Posting defers the work until the list has laid out, so scrollToPosition can read
            // the visible rows.
            iRecyclerView.post(() -> stopSwipeRefresh());
        }
    }

    /**
     * Scrolls to the chosen row unless it is row 0, loads its first page and marks that row's
     * comment list as shown.
     */
    final void stopSwipeRefresh() {

        if (currentPosition > 0) {
            scrollToPosition(currentPosition);
        }
        ((CommentListPresenter) getPresenter()).loadComments(false, pageIndex, PAGE_SIZE2, showItemId, LIVE_ITEM_TYPE);

        ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setShowRecycler(true);
    }

    /**
     * Converts server entries into DetailComments for the active row: addComments false replaces
     * the row's list and true appends to it.
     */
    private void bindComments(List<CommentEntry> comments, boolean addComments) {
        List<DetailComments> commentsList = new ArrayList<>();
        for (CommentEntry comment : comments) {
            DetailComments commentses = new DetailComments();
            CommentSender sender = new CommentSender();
            // Sender fields are copied only when non-empty, so blank values leave CommentSender's
            // defaults.
            if (!TextUtils.isEmpty(comment.getSender().getAvatarUri())) {
                sender.setAvatar(comment.getSender().getAvatarUri());
            }
            if (!TextUtils.isEmpty(comment.getSender().getName())) {
                sender.setName(comment.getSender().getName());
            }
            if (!TextUtils.isEmpty(comment.getSender().getSenderId())) {
                sender.setSenderId(comment.getSender().getSenderId());
            }
            commentses.setLike(comment.isLike());
            commentses.setLikes(comment.getLikesCount());
            commentses.setCreateTime(comment.getCommentTime());
            commentses.setSender(sender);
            commentses.setContent(comment.getContent());
            commentses.setId(comment.getId());
            commentses.setLiveId(comment.getAttachedId());
            List<CommentEntry> commentReply = comment.getCommentReply();
            List<CommentReply> reply = new ArrayList<>();
            if (commentReply != null && !commentReply.isEmpty()) {
                for (CommentEntry replyItem : commentReply) {
                    CommentReply rp = new CommentReply();
                    CommentEntry.SenderBean sendp = replyItem.getSender();
                    if (!TextUtils.isEmpty(sendp.getAvatarUri())) {
                        rp.setReviewAvatar(sendp.getAvatarUri());
                    }

                    // reviewUid is 1 when the reply was not addressed to the current user and
                    // someone is logged in, and 0 otherwise; e.g. a reply addressed to the current
                    // user gives 0.
                    rp.setReviewUid(
                            (!TextUtils.equals(replyItem.getReceiver().getReceiverId(), currentUserId) &&
                                    AppStats.getInstance().isLoggedIn()) ? 1L : 0L);
                    // A missing sender id becomes an empty string.
                    rp.setReplyUid(TextUtils.isEmpty(sendp.getSenderId()) ? "" : sendp.getSenderId());
                    rp.setReviewUName(replyItem.getSender().getName());
                    rp.setReplyUName(replyItem.getReceiver().getName());
                    rp.setReviewContent(replyItem.getContent());
                    rp.setCreateTime(replyItem.getCommentTime());
                    rp.setAttachId(replyItem.getId());
                    reply.add(rp);
                }
            }
            commentses.setCommentReplies(reply);
            commentsList.add(commentses);
        }
        // Appending assumes the row already holds a non-null comment list from an earlier first
        // page.
        if (!addComments) {
            ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setLoadMoreComment(false);
            ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setCommentses(commentsList);
        } else {
            ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setLoadMoreComment(true);
            ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).getComments().addAll(commentsList);
        }
        // Only the active row is redrawn.
        commentAdapter.notifyItemChanged(currentPosition);
    }

    private void stopRecyclerRefresh() {
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A drag hides an open reply editor and the keyboard; turning off
                // focusableInTouchMode stops the hidden field from taking focus again by touch.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (llEditLayout.isShown()) {
                        llEditLayout.setVisibility(View.GONE);
                        editCommentReply.setFocusableInTouchMode(false);
                        KeyboardUtils.hideSoftInput(RoundTableCommentsActivity.this);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The flag is cleared before the lookup, so a target still not laid out on this
                // callback is dropped, not retried. Example: target 8 with first visible 6 gives
                // child 2, and the list scrolls by that child's top.
                if (scrollPending) {
                    scrollPending = false;
                    int childIndex = scrollTargetPosition - ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    if (childIndex < 0 || childIndex >= recyclerView.getChildCount()) {
                        return;
                    }
                    int top = recyclerView.getChildAt(childIndex).getTop();
                    recyclerView.smoothScrollBy(0, top);
                }
            }
        });
    }

    /**
     * Aligns the top of the given row with the top of the list, scrolling directly when the row is
     * laid out and in two steps otherwise.
     */
    private void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        // The target is within the laid-out rows, so its child view can be looked up
        // directly. Example: position 5 with first visible 3 uses child 2 and scrolls by that
        // child's top offset.
        if (position >= firstItem && position <= lastItem) {
            int movePosition = position - firstItem;
            View childView = iRecyclerView.getChildAt(movePosition);
            int top = childView.getTop();
            iRecyclerView.smoothScrollBy(0, top);
        } else {
            // An off-screen target is first scrolled into view; onScrolled then finishes the
            // alignment.
            scrollPending = true;
            scrollTargetPosition = position;
            iRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Builds a local reply from the posted entry without a reload; here reviewUid is 0 only when
     * the receiver is the current user, with no login check.
     */
    private void addReplyToComment(CommentEntry comment) {
        CommentReply commentReply = new CommentReply();
        commentReply.setReviewUid(TextUtils.equals(comment.getReceiver().getReceiverId(), currentUserId) ? 0L : 1L);
        commentReply.setReplyUid(
                TextUtils.isEmpty(comment.getSender().getSenderId()) ? "" : comment.getSender().getSenderId());
        commentReply.setReviewUName(comment.getSender().getName());
        commentReply.setReplyUName(comment.getReceiver().getName());
        commentReply.setReviewContent(comment.getContent());
        commentReply.setCreateTime(comment.getCommentTime());
        commentReply.setReviewAvatar(comment.getSender().getAvatarUri());
        ((DetailComments) ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).getComments()
                .get(replyPosition)).addReply(commentReply);
        // Redraws every row, not just the active one.
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Requires login; otherwise stores the reply target for postComment and opens the inline
     * editor with the keyboard.
     */
    private void showReplyEditor(String name, String attachedId, String commentId, int position) {
        if (!AppStats.getInstance().isLoggedIn()) {
            presenter72.trackEvent("新圆桌评论", "回复评论_跳转登录");
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }
        replyToName = name;
        replyAttachedId = attachedId;
        replyCommentId = commentId;
        replyPosition = position;

        llEditLayout.setVisibility(View.VISIBLE);
        editCommentReply.setHint(String.format("回复 %s：%s", name, getString(R.string.hint_input_comment_limit)));
        // Clears any earlier draft so that each reply starts empty.
        editCommentReply.setText("");
        editCommentReply.setFocusableInTouchMode(true);
        editCommentReply.requestFocus();
        KeyboardUtils.showSoftInput(this);
    }

    /** ****************  event handlers ********************* */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRecyclerViewPositionStatus(ToggleEvent event) {
        // The event code is a row index; it is stored before the post so that presenter callbacks
        // from the reload write into that row.
        currentPosition = event.getEventCode();
        iRecyclerView.post(() -> handleRecyclerPosition(event));
    }

    /**
     * An enabled event scrolls to the row and hides its comment list; a disabled one reloads that
     * row's first page from 0 and shows the list.
     */
    void handleRecyclerPosition(ToggleEvent event) {
        if (event.isEnabled()) {
            iRecyclerView.smoothScrollToPosition(event.getEventCode());
        } else {
            pageIndex = 0;
            ((CommentListPresenter) getPresenter()).loadComments(false, pageIndex, PAGE_SIZE2, ((RoundTableComments) commentAdapter.getItemByPosition(event.getEventCode())).getAttachedId(), LIVE_ITEM_TYPE);
        }
        ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setLoadFinish(true);
        ((RoundTableComments) commentAdapter.getItemByPosition(event.getEventCode())).setShowRecycler(!event.isEnabled());
        commentAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDetailsItemClick(ReplyToSenderEvent event) {
        // Both reply events open the same editor, with the event's row position stored as
        // replyPosition.
        showReplyEditor(event.getName(), event.getAttachedId(), event.getCommentId(), event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentReplyItemClick(ReplyEvent event) {
        showReplyEditor(event.getName(), event.getCommentId(), event.getAttachedId(), event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appendComment(CommentEvent commentEvent) {
        if (((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).getComments() != null && !((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).getComments().isEmpty()) {
            CommentEntry comment = commentEvent.getComment();
            DetailComments commentses = new DetailComments();
            CommentSender sender = new CommentSender();
            sender.setSenderId(TextUtils.isEmpty(comment.getSender().getSenderId()) ? "" : comment.getSender().getSenderId());
            sender.setName(comment.getSender().getName());
            sender.setAvatar(comment.getSender().getAvatarUri());
            commentses.setId(comment.getId());
            commentses.setContent(comment.getContent());
            commentses.setSender(sender);
            commentses.setCreateTime(comment.getCommentTime());
            final int commentCount = ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).getCommentCount();
            ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setCommentCount(commentCount + 1);
            ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).getComments().add(0, commentses);
            commentAdapter.notifyItemChanged(currentPosition);
        } else {
            // The reload uses the comment's attached id, not the active row's.
            pageIndex = 0;
            ((CommentListPresenter) getPresenter()).loadComments(false, pageIndex, PAGE_SIZE2, commentEvent.getComment().getAttachedId(), LIVE_ITEM_TYPE);
            ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).setShowRecycler(true);
        }


    }

    @Subscribe
    public void onCommentItemLikeClick(CommentTargetEvent commentTargetEvent) {
        if (!AppStats.getInstance().isLoggedIn()) {
            presenter72.trackEvent("新圆桌评论", "点赞_跳转登录", commentTargetEvent.getCommentId());
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }
        ((CommentListPresenter) getPresenter()).sendReply(commentTargetEvent.getAttachedId(), commentTargetEvent.getCommentId(), commentTargetEvent.getPosition());
    }

    @Subscribe
    public void onLoginReBack(ProfileEvent event) {
        pageIndex = 0;
        ((CommentListPresenter) getPresenter()).loadComments(false, pageIndex, PAGE_SIZE2, ((RoundTableComments) commentAdapter.getItemByPosition(currentPosition)).getAttachedId(), LIVE_ITEM_TYPE);
    }

    /** ****************  view onClick events ********************* */
    @OnClick(R.id.tv_comment_post)
    void postComment() {
        ((CommentListPresenter) getPresenter()).sendComment(editCommentReply.getText().toString(), TASK_TYPE_COMMENT, replyCommentId, replyToName, "", replyAttachedId);
        KeyboardUtils.hideSoftInput(this);
        llEditLayout.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.edit_comment_reply)
    void onReplyTextChange() {
        String reply = ViewHelper.getTrimmedText(editCommentReply);
        commentReplyButton.setEnabled(StringUtils.displayWidth(reply) >= 5);
    }
}
