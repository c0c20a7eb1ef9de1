/*
 * Shows a course's comment section: a rating bar, a comment count and a discussion list. Events
 * from the DiscussLayout arrive through the DiscussActionListener methods and are forwarded under
 * other names to a single CourseCommentListener. A click on the show-more label goes through
 * postComment. The list data stays in the DiscussLayout's adapter, which setItems, addComment and
 * the getters all reach, and the sender of the last reply or report request is kept for getSender.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.home.adapter.CommentAdapter;
import com.jalvelix.android.page.home.widget.DiscussLayout;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.List;

import me.jalvelix.android.R;

public class CourseCommentView extends BaseFrameView implements DiscussLayout.DiscussActionListener {

    @BindView(R.id.discuss_layout)
    DiscussLayout discussLayout;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_course_comment_count)
    TextView tvCourseCommentCount;

    CourseCommentListener listener;

    private CommentEntry.SenderBean sender;

    public CourseCommentView(Context context) {
        super(context);
    }

    public CourseCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_layout_course_comment;
    }

    @Override
    protected void initView(Context context) {
        // Turning off nested scrolling lets the list scroll with the surrounding page instead of
        // on its own.
        discussLayout.getRecyclerView().setNestedScrollingEnabled(false);
        discussLayout.setActionListener(this);
    }

    @Override
    public void onOptionSelected(String content, String quoteId, String userId) {
        if (listener != null) {
            listener.onCommentSent(content, quoteId, userId);
        }
    }

    @Override
    public void onCommentSelected(CommentEntry entry) {
        if (listener != null) {
            listener.onCommentAdded(entry);
        }
    }

    @Override
    public void onTopicSelected(String id) {
        if (listener != null) {
            listener.onCommentReported(id);
        }
    }

    @Override
    public void onReplyRequested(String quoteId, CommentEntry.SenderBean sender) {
        // sender is stored only when a listener is set, so otherwise getSender keeps returning the
        // previous one; a null sender is passed on as an empty name.
        if (listener != null) {
            this.sender = sender;
            listener.onReplyTo(quoteId, sender != null ? sender.getName() : "");
        }
    }

    @Override
    public void onReportRequested(String commentId, String quoteId, CommentEntry.SenderBean sender) {
        if (listener != null) {
            this.sender = sender;
            listener.onReplyToUser(commentId, quoteId, sender != null ? sender.getName() : "");
        }
    }

    public void setItems(List<CommentEntry> items) {
        CommentAdapter adapter = discussLayout.getDiscussLayoutAdapter();
        // Returns without changing visibility or items when the layout has no adapter yet.
        if (adapter == null) {
            return;
        }
        // The first flag is true for a non-empty list and the second only above seven items: 5
        // items give true and false, 8 give true and true, and null gives false and false.
        discussLayout.updateVisibility(items != null && items.size() > 0, items != null && items.size() > 7);
        adapter.setItems(items);
    }

    public void addComment(CommentEntry entry) {
        discussLayout.getDiscussLayoutAdapter().addReply(entry);
    }

    public void setRating(double rate) {
        ratingBar.setRating((float) rate);
    }

    public void setCommentCount(CourseInfo info) {
        // Formats the course's count into the label; for example, 12 becomes (12人评论).
        tvCourseCommentCount.setText(String.format("(%s人评论)", info.getCommentCount()));
    }

    public void setCourseCommentListener(CourseCommentListener listener) {
        this.listener = listener;
    }

    public List<CommentEntry> getCommentItems() {
        return discussLayout.getDiscussLayoutAdapter().getItems();
    }

    public int getCommentCount() {
        return discussLayout.getDiscussLayoutAdapter().getItemCount();
    }

    public void notifyCommentChanged(int position) {
        discussLayout.getDiscussLayoutAdapter().notifyItemChanged(position);
    }

    public CommentEntry.SenderBean getSender() {
        return sender;
    }

    @OnClick(R.id.tv_comment_show_more)
    void postComment(View view) {
        // Reached through CourseCommentView_ViewBinding's click listener on tv_comment_show_more,
        // and does nothing when no listener is set.
        if (view.getId() == R.id.tv_comment_show_more && listener != null) {
            listener.onShowMoreClicked();
        }
    }

    public interface CourseCommentListener {

        void onShowMoreClicked();

        /**
         * Receives onOptionSelected's content, quoteId and userId in that order.
         */
        void onCommentSent(String content, String commentId, String parentId);

        void onCommentAdded(CommentEntry entry);

        void onReplyTo(String commentId, String name);

        void onReplyToUser(String replyId, String commentId, String name);

        void onCommentReported(String commentId);
    }

}
