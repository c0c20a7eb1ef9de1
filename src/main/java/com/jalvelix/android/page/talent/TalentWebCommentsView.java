/*
 * Frame view that shows comments in a DiscussLayout and relays that layout's callbacks to one
 * CommentActionListener. initView registers this view as the layout's listener, so discuss events
 * arrive here and are forwarded only once setActionListener has been called; until then they are
 * dropped. The data methods write through the layout's adapter, and reply or report events also
 * record the sender that getSender later returns.
 */
package com.jalvelix.android.page.talent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.home.widget.DiscussLayout;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.List;

import me.jalvelix.android.R;

public class TalentWebCommentsView extends BaseFrameView implements DiscussLayout.DiscussActionListener {

    @BindView(R.id.discuss_layout)
    DiscussLayout discussLayout;
    @BindView(R.id.ll_label_root)
    LinearLayout llLabelRoot;

    private CommentActionListener actionListener;
    /**
     * Sender from the most recent reply or report request; it keeps its last value, possibly null,
     * and changes only while a listener is set.
     */
    private CommentEntry.SenderBean sender;

    public TalentWebCommentsView(Context context) {
        super(context);
    }

    public TalentWebCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_layout_talent_comments;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        discussLayout.setActionListener(this);
        // Turns off nested scrolling on the inner RecyclerView so it does not take part in nested
        // scrolling with an enclosing scroll parent.
        discussLayout.getRecyclerView().setNestedScrollingEnabled(false);
    }

    @Override
    public void onOptionSelected(String id, String action, String senderId) {
        if (actionListener != null) {
            actionListener.onCommentSent(id, action, senderId);
        }
    }

    @Override
    public void onCommentSelected(CommentEntry item) {
        if (actionListener != null) {
            actionListener.onCommentClicked(item);
        }
    }

    @Override
    public void onTopicSelected(String senderId) {
        if (actionListener != null) {
            actionListener.onUserClicked(senderId);
        }
    }

    @Override
    public void onReplyRequested(String senderId, CommentEntry.SenderBean item) {
        if (actionListener != null) {
            sender = item;
            // A null sender is passed on as an empty name, never as null.
            actionListener.onReplyTo(senderId, sender == null ? "" : sender.getName());
        }
    }

    @Override
    public void onReportRequested(String suggestion, String articleId, CommentEntry.SenderBean item) {
        if (actionListener != null) {
            sender = item;
            // The suggestion is sent as the id, and articleId is not forwarded.
            actionListener.onReplyToSender(suggestion, sender == null ? "" : sender.getName());
        }
    }

    @OnClick(R.id.tv_comment_show_more)
    void postComment(View view) {
        // Only a click whose view id is the show-more text, with a listener set, reaches
        // initContentView.
        if (view.getId() == R.id.tv_comment_show_more && actionListener != null) {
            actionListener.initContentView();
        }
    }

    public void setCommentsData(List<CommentEntry> commentEntries) {
        discussLayout.setCommentItems(commentEntries);
        // The second flag is true only for more than seven entries; for example 8 entries give
        // true and true, 7 give true and false, and null makes the second flag false.
        discussLayout.updateVisibility(CollectionUtils.isNotEmpty(commentEntries), commentEntries != null && commentEntries.size() > 7);
    }

    public void appendComments(List<CommentEntry> commentEntries) {
        // Adds entries without recomputing visibility or the more-than-seven flag.
        discussLayout.addComments(commentEntries);
    }

    public void addComment(CommentEntry commentEntry) {
        if (commentEntry != null) {
            discussLayout.getDiscussLayoutAdapter().addItem(commentEntry);
        }
    }

    public void prependComment(CommentEntry commentEntry) {
        // Inserts directly into the list returned by getItems, which must therefore accept
        // additions; the full notify below is what makes the new top entry appear.
        discussLayout.getDiscussLayoutAdapter().getItems().add(0, commentEntry);
        // Visibility is forced on because the list now holds at least one entry.
        discussLayout.updateVisibility(true, discussLayout.getDiscussLayoutAdapter().getItems().size() > 7);
        discussLayout.getDiscussLayoutAdapter().notifyDataSetChanged();
    }

    public List<CommentEntry> getCommentItems() {
        return discussLayout.getDiscussLayoutAdapter().getItems();
    }

    public void refreshCommentAt(int position) {
        discussLayout.getDiscussLayoutAdapter().notifyItemChanged(position);
    }

    @Override
    public LinearLayout getRootView() {
        // Overrides View.getRootView so callers receive the label container instead of the top of
        // the view hierarchy.
        return llLabelRoot;
    }

    public CommentEntry.SenderBean getSender() {
        return sender;
    }

    public TalentWebCommentsView setActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * Comment Action Listener
     */
    public interface CommentActionListener {
        /**
         * response of the click event of comment contents
         *
         * @param entry clicked Comment Entry
         */
        void onCommentClicked(CommentEntry entry);

        /**
         * Called from onOptionSelected with the option's id, action and sender id, in that order.
         */
        void onCommentSent(String key, String value, String senders);

        void onUserClicked(String userId);

        /**
         * reply to someone
         *
         * @param who sender's name, empty if there is no sender
         */
        void onReplyTo(String id, String who);

        /**
         * reply to someone
         *
         * @param who sender's name, empty if there is no sender
         */
        void onReplyToSender(String id, String who);

        /**
         * Called when the show-more text is clicked.
         */
        void initContentView();
    }
}
