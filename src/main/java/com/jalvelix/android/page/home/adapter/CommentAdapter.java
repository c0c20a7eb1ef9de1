/*
 * Binds comment entries into recycler rows: each row shows a comment, its like state and up to two
 * nested replies inflated into a container. Likes take two steps. A tap checks sign-in, reports
 * the id to the CommentActionListener and toggles the ShineButton. The button's check-state
 * callback then updates the entry and locks further likes. Counts and like flags are written back
 * into the CommentEntry objects, so re-binding a row shows the updated state. addReply inserts a
 * reply into its parent's list and refreshes only that row, while setLimitedMode caps how many
 * rows are reported.
 */
package com.jalvelix.android.page.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.common.ReplyBean;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.button.shine.ShineButton;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class CommentAdapter extends ConvertRecyclerAdapter {

    /**
     * Bottom padding given to a row only when it has no replies; read once from resources in the
     * constructor.
     */
    private int padding;
    private int textColorDark;
    /**
     * Like-count text colors: likedColor once an entry is liked, unlikedColor otherwise, used for
     * both top-level comments and replies.
     */
    private int likedColor;
    private int unlikedColor;

    /**
     * When true, getItemCount caps the list; setLimitedMode only stores the flag, so callers must
     * refresh the list for a new count to show.
     */
    private boolean limitedMode;

    /**
     * The context is later cast to Activity to start sign-in for a result, so it must be an
     * Activity, as the qualifier requests.
     */
    @Inject
    public CommentAdapter(@ContextQualifier(value = "Activity") Context context) {
        super(context);
        padding = ResUtils.getDimenPixelSize(context, R.dimen.common_comment_padding_bottom);
        textColorDark = ContextCompat.getColor(context, R.color.text_color_2f);
        likedColor = ContextCompat.getColor(context, R.color.color_like);
        unlikedColor = ContextCompat.getColor(context, R.color.text_gray_99);
    }

    /**
     * Receives clicks and like requests; every call to it is guarded by a null check, so with no
     * listener set, taps do nothing.
     */
    private CommentActionListener listener;

    /**
     * Returns this so the call can be chained after construction.
     */
    public CommentAdapter setListener(CommentActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        // While limited mode is on, the list reports at most 7 rows, never more than the number of
        // loaded items.
        return limitedMode ? Math.min(7, super.getItemCount()) : super.getItemCount();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_discuss;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object itemData, int position) {
        CommentEntry entry = (CommentEntry) itemData;
        bindComment(finder, entry, position);
    }

    /**
     * Fills one row from entry; listeners are set again on every bind because row views are
     * recycled and must point at the current entry. A missing sender yields an empty name and
     * avatar.
     */
    public void bindComment(ViewFinder finder, final CommentEntry entry, int position) {
        // The divider line is shown only for rows after the first.
        ViewHelper.setVisibleOrInvisible(finder.getViewById(R.id.view_line), position != 0);
        finder.getTextView(R.id.text_course_comment_content)
                .setText(entry.getContent());
        finder.getTextView(R.id.tv_comment_like_count)
                .setText(entry.getLikesCount() + "");
        finder.getTextView(R.id.text_course_comment_time)
                .setText(DateUtils.formatRelativeTime(entry.getCommentTime()));
        finder.getTextView(R.id.text_course_commenter_name)
                .setText(entry.getSender() == null ? "" : entry.getSender().getName());
        (finder.<ShineButton>findView(R.id.shine_btn_like)).setChecked(entry.isLike());
        // A liked entry gets the liked color and disabled like controls, so a like cannot be
        // undone from the row.
        finder.getTextView(R.id.tv_comment_like_count)
                .setTextColor(entry.isLike() ? likedColor : unlikedColor);
        (finder.<ShineButton>findView(R.id.shine_btn_like)).setEnabled(!entry.isLike());
        finder.getLinearLayout(R.id.ll_like_click).setEnabled(!entry.isLike());

        // The clickable area starts a like through onLikeClick, while the button's check-state
        // change, fired by toggle, applies it through onLikeChanged.
        finder.getLinearLayout(R.id.ll_like_click).setOnClickListener(view -> onLikeClick(entry, finder, view));
        (finder.<ShineButton>findView(R.id.shine_btn_like)).setOnCheckStateChangeListener((view, checked) -> onLikeChanged(entry, finder, view, checked));
        finder.getRootView().setOnClickListener(CommentReplyClickListener.create(this, entry));

        loadLittleImage(finder.getSimpleDraweeView(R.id.img_course_commenter_avatar),
                entry.getSender() == null ? "" : entry.getSender().getAvatarUri(), null);
        // Bottom padding only when there are no replies; e.g. an entry with two replies gets 0 and
        // the reply container ends the row.
        finder.getRelativeLayout(R.id.rl_root_layout).setPadding(0, 0, 0, CollectionUtils.isNotEmpty(entry.getCommentReply()) ? 0 : padding);
        bindSubComments(entry, entry.getCommentReply(), finder.getLinearLayout(R.id.ll_sub_comment));
    }

    /**
     * Not signed in: opens SignInActivity for a result with request code 592 and leaves the like
     * untouched; signed in: reports the id and toggles the button, which then triggers
     * onLikeChanged.
     */
    private void onLikeClick(CommentEntry entry, ViewFinder finder, View view) {
        if (listener != null) {
            if (!AppStats.getInstance().isLoggedIn()) {
                ((Activity) context).startActivityForResult(new Intent(context, SignInActivity.class), 592);
            } else {
                listener.onLikeClicked(entry.getId());
                (finder.<ShineButton>findView(R.id.shine_btn_like)).toggle();
            }
        }
    }

    /**
     * Acts only on a change to checked: marks the entry liked, adds one to its count (e.g. 4
     * becomes 5) and disables the controls; an unchecked change does nothing.
     */
    final void onLikeChanged(CommentEntry entry, ViewFinder finder, View shineButton, boolean checked) {
        if (checked) {
            entry.setLike(true);
            entry.setLikesCount(entry.getLikesCount() + 1);
            (finder.<ShineButton>findView(R.id.shine_btn_like)).setEnabled(false);
            finder.getLinearLayout(R.id.ll_like_click).setEnabled(false);
            finder.getTextView(R.id.tv_comment_like_count)
                    .setText(entry.getLikesCount() + "");
            finder.getTextView(R.id.tv_comment_like_count)
                    .setTextColor(likedColor);
        }
    }

    /**
     * Skipped when the comment has no sender, since the listener receives one.
     */
    final void onCommentClick(CommentEntry entry, View view) {
        if (listener != null && entry.getSender() != null) {
            listener.onCommentClicked(entry.getId(), entry.getContent(), entry.getSender());
        }
    }

    /**
     * Shows at most two replies and, when the parent counts more than two, puts a footer with the
     * total on the second.
     */
    private void bindSubComments(CommentEntry entry, List<CommentEntry> reply, LinearLayout subCommentContainer) {

        // Cleared first because the container belongs to a recycled row and would otherwise keep
        // the sub-views of its previous entry.
        subCommentContainer.removeAllViews();
        boolean hasReply = CollectionUtils.isNotEmpty(reply);
        subCommentContainer.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        if (!hasReply) return;

        // Uses the parent's stored total rather than the list size, so the footer can report
        // replies that were never loaded.
        int replyCount = entry.getCommentCount();
        boolean addHeader = replyCount > 2;
        int size = reply.size();

        // Runs min(size, 2) times; e.g. five loaded replies render rows 0 and 1 only.
        for (int i = 0; size > 2 ? i < 2 : i < size; i++) {
            CommentEntry entryReply = reply.get(i);
            CommentEntry.SenderBean sender = entryReply.getSender();
            ReplyBean receiver = entryReply.getReceiver();
            View subView = View.inflate(context, R.layout.item_discuss_sub, null);

            View viewHideLine = subView.findViewById(R.id.view_hide_line);
            TextView textCourseCommentTime = subView.findViewById(R.id.text_course_comment_time);
            TextView textCourseCommenterName = subView.findViewById(R.id.text_course_commenter_name);
            TextView tvCommentLikeCount = subView.findViewById(R.id.tv_comment_like_count);
            TextView tvCourseCommentShowAll = subView.findViewById(R.id.tv_course_comment_show_all);
            TextView textCourseCommentContent = subView.findViewById(R.id.text_course_comment_content);
            ShineButton shineBtnLike = subView.findViewById(R.id.shine_btn_like);
            SimpleDraweeView imgCourseCommenterAvatar = subView.findViewById(R.id.img_course_commenter_avatar);
            LinearLayout llSubCommentLikeClick = subView.findViewById(R.id.ll_sub_comment_like_click);

            // Each reply must carry a sender here; only a null avatar URI is replaced, with an
            // empty string.
            loadLittleImage(imgCourseCommenterAvatar, sender.getAvatarUri() == null ? "" : sender.getAvatarUri(), null);
            textCourseCommenterName.setText(sender.getName());

            SpannableString spannableString = new SpannableString(context
                    .getString(R.string.text_comment_sub,
                            receiver == null ? "" : receiver.getName(),
                            entryReply.getContent()));
            // Colors the receiver's name starting at index 2 of the formatted text; e.g. a
            // receiver named Ann colors indexes 2 to 5, and a missing receiver gives an empty span
            // from 2 to 2.
            spannableString.setSpan(new ForegroundColorSpan(textColorDark), 2,
                    receiver == null ? 2 : receiver.getName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textCourseCommentContent.setText(spannableString);

            tvCommentLikeCount.setText(entryReply.getLikesCount() + "");
            tvCommentLikeCount.setTextColor(entryReply.isLike() ? likedColor : unlikedColor);
            textCourseCommentTime.setText(DateUtils.formatRelativeTime(entryReply.getCommentTime()));

            shineBtnLike.setChecked(entryReply.isLike());
            shineBtnLike.setEnabled(!entryReply.isLike());
            llSubCommentLikeClick.setEnabled(!entryReply.isLike());
            // The footer is set on one row: with more than two replies in total it is row 1,
            // showing the line and the label with replyCount (e.g. 5); otherwise it is the last
            // row, and both stay hidden with no click handler.
            if (addHeader ? i == 1 : i == size - 1) {
                viewHideLine.setVisibility(addHeader ? View.VISIBLE : View.GONE);
                tvCourseCommentShowAll.setVisibility(addHeader ? View.VISIBLE : View.GONE);
                tvCourseCommentShowAll.setText("共" + replyCount + "条回复, 点击查看");
                tvCourseCommentShowAll.setOnClickListener(addHeader ? CommentDeleteClickListener.create(this, entry) : null);
            }
            // Each reply's entry, button, click area and count view are captured per sub-view, so
            // liking one reply updates only that sub-view.
            shineBtnLike.setOnCheckStateChangeListener(SubCommentLikeCheckListener.create(this, entryReply, shineBtnLike, llSubCommentLikeClick, tvCommentLikeCount));

            subView.setOnClickListener(CommentDoubleEntryClickListener.create(this, entry, entryReply));
            llSubCommentLikeClick.setOnClickListener(CommentLikeButtonClickListener.create(this, entryReply, shineBtnLike));
            subCommentContainer.addView(subView);
        }

    }

    final void onReplyClick(CommentEntry entry, View view) {
        if (listener != null)
            listener.onReplyClicked(entry);
    }

    /**
     * Mirrors onLikeChanged for a reply, using the views captured at bind time instead of looking
     * them up through the row.
     */
    final void onSubLikeChanged(CommentEntry entryReply, ShineButton shineBtnLike, LinearLayout llSubCommentLikeClick, TextView tvCommentLikeCount, View shineButton, boolean checked) {
        if (checked) {
            entryReply.setLike(true);
            entryReply.setLikesCount(entryReply.getLikesCount() + 1);
            shineBtnLike.setEnabled(false);
            llSubCommentLikeClick.setEnabled(false);
            tvCommentLikeCount.setText(entryReply.getLikesCount() + "");
            tvCommentLikeCount.setTextColor(likedColor);
        }
    }

    /**
     * Passes the parent's id together with the reply's own id, content and sender.
     */
    void onSubReplyClick(CommentEntry entry, CommentEntry entryReply, View view) {
        if (listener != null)
            listener.onSubCommentClicked(entry.getId(), entryReply.getId(), entryReply.getContent(), entryReply.getSender());
    }

    /**
     * Same sign-in check and request code as onLikeClick; once signed in, the toggle fires the
     * reply's check-state listener.
     */
    void onSubLikeClick(CommentEntry entryReply, ShineButton shineBtnLike, View view) {
        if (listener != null) {
            if (!AppStats.getInstance().isLoggedIn() && !AppStats.getInstance().isLoggedIn()) {
                ((Activity) context).startActivityForResult(new Intent(context, SignInActivity.class), 592);
            } else {
                listener.onLikeClicked(entryReply.getId());
                shineBtnLike.toggle();
            }
        }
    }

    /**
     * Ids passed are CommentEntry ids; onLikeClicked serves both comments and replies.
     */
    public interface CommentActionListener {

        void onCommentClicked(String id, String content, CommentEntry.SenderBean sender);

        void onSubCommentClicked(String dataId, String id, String content, CommentEntry.SenderBean sender);

        void onReplyClicked(CommentEntry entry);

        void onLikeClicked(String id);

    }

    public void setLimitedMode(boolean limited) {
        limitedMode = limited;
    }

    /**
     * Finds the parent by comparing items against a CommentEntry built from the reply's attached
     * id, so it relies on CommentEntry equality; a reply whose parent is not loaded is ignored.
     */
    public void addReply(CommentEntry reply) {
        int index = getItems().indexOf(new CommentEntry(reply.getAttachedId()));
        if (index == -1)
            return;
        List<CommentEntry> replies = ((CommentEntry) getItemByPosition(index)).getCommentReply();
        // A parent with no reply list yet gets a new one stored back on it.
        if (replies == null) {
            replies = new ArrayList<>();
            ((CommentEntry) getItemByPosition(index)).setCommentReply(replies);
        }
        // Inserted at index 0 so the newest reply is among the two shown; the total then grows by
        // one, e.g. 2 to 3, which also turns on the footer.
        replies.add(0, reply);
        ((CommentEntry) getItemByPosition(index)).setCommentCount(((CommentEntry) getItemByPosition(index)).getCommentCount() + 1);
        // Rebinds only the parent's row.
        notifyItemChanged(index);
    }
}
