/*
 * Binds each RoundTableComments entry into one row layout: a comment count, a title, a nested
 * CommentReplyRootView holding the comments, an expand/collapse icon, and a load-more text.
 * Tapping the icon posts a ToggleEvent on the default EventBus. Tapping the count area or the
 * load-more text calls the OnCommentActionListener. Expanded state is read from the item on every
 * bind and never changed here, so the row changes only after whoever handles the ToggleEvent
 * updates the item and rebinds.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.event.ToggleEvent;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.speech.RoundTableComments;
import com.jalvelix.android.page.speech.CommentReplyRootView;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class RoundTableCommentsAdapter extends ConvertRecyclerAdapter<RoundTableComments> {

    private int commentsHeight;

    @Inject
    RoundTableCommentsAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
        commentsHeight = context.getResources().getDimensionPixelSize(R.dimen.round_table_comment_height);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_round_table_comments;
    }

    @Override
    public void onBindViewHolder(ViewFinder viewHolder, RoundTableComments item, int position) {
        bindComments(viewHolder, item, position);
    }

    public void bindComments(ViewFinder viewHolder, RoundTableComments comments,
                             int position) {
        // The title falls back to a fixed label when the item's title is null or empty. Click
        // lambdas are set again on every bind, so a recycled row captures the current item and
        // position.
        CommentReplyRootView rvComments = viewHolder.getCommentReplyRootView(R.id.comments_recycler_view);
        //设置评论数量
        viewHolder.getTextView(R.id.tv_comments_count).setText(String.valueOf(comments.getCommentCount()));
        //标题栏
        viewHolder.getTextView(R.id.tv_comments_title).setText(
		        TextUtils.isEmpty(comments.getTitle()) ? "星河学堂" : comments.getTitle());
		// 设置收起按钮事件
		viewHolder.getImageView(R.id.iv_comment_expandable)
				.setOnClickListener(v -> postExpandEvent(position, comments, v));
        //评论栏
        viewHolder.getLinearLayout(R.id.ll_comment_count_layout)
		        .setOnClickListener(v -> onReplyClicked(comments, position, v));
        //刷新评论数据
        viewHolder.getCommentReplyRootView(R.id.comments_recycler_view).
		        setupCommentData(comments.getComments());
		//判断该评论列表是展开还是收起的
		if (comments.isShowRecycler()) {
            // Expanded: shows the close icon and the nested list.
            viewHolder.getImageView(R.id.iv_comment_expandable).setImageResource(R.drawable.icon_comment_close);
            viewHolder.getTextView(R.id.tv_comment_load_more).setVisibility(View.VISIBLE);
            rvComments.setVisibility(View.VISIBLE);
        } else {
            // Collapsed: shows the open icon and hides both the list and the load-more text.
            viewHolder.getImageView(R.id.iv_comment_expandable).setImageResource(R.drawable.icon_comment_open);
            viewHolder.getTextView(R.id.tv_comment_load_more).setVisibility(View.GONE);
            rvComments.setVisibility(View.GONE);
        }
        //是否显示加载更多: 评论未加载完时显示"加载更多", 否则隐藏
        if (!comments.isLoadFinish() && comments.isShowRecycler()) {
            // This runs after the expand/collapse branch, so it has the final say on load-more:
            // the text is visible only while loading isn't finished and the list is expanded.
            viewHolder.getTextView(R.id.tv_comment_load_more).setVisibility(View.VISIBLE);
            // The click handler is attached only while load-more is visible.
            viewHolder.getTextView(R.id.tv_comment_load_more).setOnClickListener(
                    v -> onLoadMoreClicked(comments, position, v));
        } else {
            viewHolder.getTextView(R.id.tv_comment_load_more).setVisibility(View.GONE);
            // Clearing the handler stops a recycled row from keeping a previous item's load-more
            // action.
            viewHolder.getTextView(R.id.tv_comment_load_more).setOnClickListener(null);
        }
    }

    /**
     * Sends the item's current expanded flag, not the toggled one, so the event's receiver decides
     * the new state.
     */
    private static void postExpandEvent(int position, RoundTableComments comments, View v) {
	    org.greenrobot.eventbus.EventBus.getDefault()
			    .post(new ToggleEvent(position, comments.isShowRecycler()));
    }

    /**
     * Requires setOnCommentActionListener to have been called first. With no listener, this call
     * throws NullPointerException.
     */
    void onReplyClicked(RoundTableComments comments, int position, View v) {
        listener.onReply(comments.getLiveId(), comments.getAttachedId(), position);
    }

    /**
     * Like onReplyClicked, this needs a listener set beforehand. It passes only the attached id
     * and the position.
     */
    void onLoadMoreClicked(RoundTableComments comments, int position, View v) {
        listener.onLoadMore3(comments.getAttachedId(), position);
    }

    public interface OnCommentActionListener {
        void onReply(String liveId, String attachedId, int position);
        void onLoadMore3(String attachedId, int position);
    }

    private OnCommentActionListener listener;

    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

}
