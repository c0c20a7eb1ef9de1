/*
 * Recycler adapter for a flat list of sub-comments. bindComment fills each row and wires three
 * handlers. A tap on the like area sends a like request to the listener and toggles the
 * ShineButton. The button's check callback, onLikeChanged, marks the entry liked, raises its count
 * and disables both like controls. A tap on the row passes the sender to the listener as a reply
 * target. Liking only goes one way: once an entry is liked, its controls stay disabled on every
 * later bind.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.common.ReplyBean;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.button.shine.ShineButton;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * <p>
 * 课程评论列表适配器
 */

public class WholeSubCommentsAdapter extends ConvertRecyclerAdapter {
    /**
     * May be null. In that case a logged-in like tap and a row tap both do nothing, but a
     * logged-out like tap still opens sign-in.
     */
    private OnCommentActionListener listener;
    /**
     * The three colours are resolved once in the constructor and reused on every bind.
     */
    private int titleColor;
    private int likeColor;
    private int grayColor;

    @Override
    public void onBindViewHolder(ViewFinder idFinder, Object item, int position) {
        CommentEntry entry = (CommentEntry) item;
        bindComment(idFinder, entry, position);
    }

    public WholeSubCommentsAdapter setListener(OnCommentActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Inject
    WholeSubCommentsAdapter(@ContextQualifier(value = "Activity") Context context) {
        super(context);

        titleColor = ContextCompat.getColor(context, R.color.text_color_2f);
        likeColor = ContextCompat.getColor(context, R.color.color_like);
        grayColor = ContextCompat.getColor(context, R.color.text_gray_99);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_discuss_sub_whole;
    }

    public void bindComment(final ViewFinder finder, final CommentEntry entry, int pos) {
        // The divider is shown for every row except position 0, so the list has no line above its
        // first comment.
        ViewHelper.setVisibleOrInvisible(finder.getViewById(R.id.view_line), pos != 0);
        // Appending "" passes the count as text; a bare int would select the setText overload that
        // takes a string resource id.
        finder.getTextView(R.id.tv_comment_like_count).setText(entry.getLikesCount() + "");
        finder.getTextView(R.id.text_course_comment_time)
                .setText(DateUtils.formatRelativeTime(entry.getCommentTime()));
        finder.getTextView(R.id.text_course_commenter_name)
                .setText(entry.getSender() == null ? "" : entry.getSender().getName());
        ((ShineButton) finder.findView(R.id.shine_btn_like)).setChecked(entry.isLike(), false);
        // Liked entries show their count in likeColor and the others in grayColor.
        finder.getTextView(R.id.tv_comment_like_count).setTextColor(entry.isLike() ? likeColor : grayColor);
        ((ShineButton) finder.findView(R.id.shine_btn_like)).setEnabled(!entry.isLike());
        // Rows are recycled, so the enabled state is reset on every bind. Liked rows disable both
        // the area and the button, which blocks a second like.
        finder.getLinearLayout(R.id.ll_like_click).setEnabled(!entry.isLike());
        finder.getLinearLayout(R.id.ll_like_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLikeClicked(entry, finder, v);
            }
        });
        ((ShineButton) finder.findView(R.id.shine_btn_like)).setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                onLikeChanged(entry, finder, view, checked);
            }
        });
        finder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSenderClicked(entry, v);
            }
        });
        ReplyBean replyBean = entry.getReceiver();
        // The receiver's name, or "" when there is no receiver, and the comment text fill the two
        // arguments of R.string.text_comment_sub.
        SpannableString content = new SpannableString(context.getString(R.string.text_comment_sub, replyBean == null ? "" : replyBean.getName(), entry.getContent()));
        // The colour span covers characters 2 to 2 plus the name length, so the name must start at
        // index 2 of the formatted string. A receiver named "Ann" colours 2 to 5; with no receiver
        // the span is the empty range 2 to 2.
        content.setSpan(new ForegroundColorSpan(titleColor), 2, replyBean == null ? 2 : replyBean.getName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        finder.getTextView(R.id.text_course_comment_content).setText(content);

        loadLittleImage(
                finder.getSimpleDraweeView(R.id.img_course_commenter_avatar),
                entry.getSender() == null ? null : entry.getSender().getAvatarUri(),
                null
        );
    }

    /**
     * A logged-out user is sent to SignInActivity and no like is requested.
     */
    private void onLikeClicked(CommentEntry entry, ViewFinder finder, View view) {
        if (!AppStats.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, SignInActivity.class));
        } else {
            if (listener != null) {
                // The request is sent first and the button is then toggled locally, without
                // waiting for any result.
                listener.onLikeRequested(entry.getId());
                ((ShineButton) finder.findView(R.id.shine_btn_like)).toggle();
            }
        }
    }

    /**
     * Only a change to checked is handled; unchecking leaves the entry as it is. For example, a
     * count of 4 becomes 5, the text turns likeColor and both like controls are disabled.
     */
    final void onLikeChanged(CommentEntry entry, ViewFinder finder, View view, boolean flag) {
        if (flag) {
            entry.setLike(true);
            entry.setLikesCount(entry.getLikesCount() + 1);
            ((ShineButton) finder.findView(R.id.shine_btn_like)).setEnabled(false);
            finder.getLinearLayout(R.id.ll_like_click).setEnabled(false);
            finder.getTextView(R.id.tv_comment_like_count).setText(entry.getLikesCount() + "");
            finder.getTextView(R.id.tv_comment_like_count).setTextColor(likeColor);
        }
    }

    /**
     * Both a listener and a sender are required; the comment id and the sender are passed on as
     * the reply target.
     */
    final void onSenderClicked(CommentEntry entry, View view) {
        if (listener != null && entry.getSender() != null) {
            listener.onReplyTo(entry.getId(), entry.getSender());
        }
    }

    /**
     * Implemented by the screen hosting this list; setListener supplies it and it receives the row
     * and like actions.
     */
    public interface OnCommentActionListener {
        void onReplyTo(String commentId,
                       CommentEntry.SenderBean sender);

        void onLikeRequested(String id);
    }
}
