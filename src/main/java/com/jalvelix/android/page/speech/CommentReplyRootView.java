/*
 * Builds a vertical list of comment rows from DetailComments, each row showing avatar, name,
 * content, like count and state, relative time and nested reply rows. setupCommentData drives the
 * work: for each comment it inflates a row, binds its fields, attaches click listeners that carry
 * the comment's list position, and calls createReplyView for every reply. createReplyView in turn
 * uses bindReplyText to build the styled reply line. The static helpers post CommentTargetEvent
 * and ReplyToSenderEvent on the default EventBus. onReplyClick chooses between opening sign-in,
 * showing a toast or posting a ReplyEvent, based on login state.
 */
package com.jalvelix.android.page.speech;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.event.CommentTargetEvent;
import com.jalvelix.android.event.ReplyEvent;
import com.jalvelix.android.event.ReplyToSenderEvent;
import com.jalvelix.android.model.biz.speech.CommentReply;
import com.jalvelix.android.model.biz.speech.CommentSender;
import com.jalvelix.android.model.biz.speech.DetailComments;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import me.codeboy.android.aligntextview.AlignTextView;
import me.jalvelix.android.R;

public class CommentReplyRootView extends LinearLayout {
    private static final String TAG = "CommentReplyRootView";
    /**
     * Read once in the constructor and used as both width and height of the ResizeOptions for
     * every comment and reply avatar load.
     */
    private int avatarSize;
    /**
     * These four span objects are created once per view and reused for every reply line; both bold
     * spans use Typeface.BOLD and both color spans take the same color resource.
     */
    private StyleSpan replyNameBoldSpan;
    private StyleSpan reviewNameBoldSpan;
    private ForegroundColorSpan replyNameColorSpan;
    private ForegroundColorSpan reviewNameColorSpan;

    public CommentReplyRootView(Context context) {
        this(context, null);
    }

    public CommentReplyRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentReplyRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical, so comment rows stack in the order setupCommentData adds them.
        setOrientation(LinearLayout.VERTICAL);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.speech_debater_avatar_size);
        this.replyNameBoldSpan = new StyleSpan(Typeface.BOLD);
        this.reviewNameBoldSpan = new StyleSpan(Typeface.BOLD);
        this.replyNameColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.barrage_post_primary_frt));
        this.reviewNameColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.barrage_post_primary_frt));
    }

    /**
     * Replaces all children with one row per comment; a null list behaves like an empty one and
     * leaves the view empty. Each comment and its sender must be non-null, since their getters are
     * called without checks.
     */
    public void setupCommentData(List<DetailComments> comments) {
        int size = comments == null ? 0 : comments.size();
        // Clearing first makes repeated calls replace the rows rather than append to them.
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < size; i++) {
            DetailComments comment = comments.get(i);
            // Inflated with a null parent, so the XML root's layout attributes are dropped and
            // addView applies LinearLayout defaults.
            View view = View.inflate(context, R.layout.item_round_table_comment_root, null);
            SimpleDraweeView likeAvatar = view.findViewById(R.id.img_comment_avatar);
            TextView nameText = view.findViewById(R.id.tv_comment_name);
            AlignTextView messageText = view.findViewById(R.id.tv_comment_content);
            LinearLayout replyLayout = view.findViewById(R.id.ll_comment_reply_layout);
            LinearLayout likeLayout = view.findViewById(R.id.ll_comment_like);
            TextView likesText = view.findViewById(R.id.tv_comment_likes);
            TextView timerText = view.findViewById(R.id.tv_comment_timer);
            ImageView likeImage = view.findViewById(R.id.iv_comment_like);
            CommentSender sender = comment.getSender();
            likesText.setText(String.valueOf(comment.getLikes()));
            timerText.setText(DateUtils.formatRelativeTime(comment.getCreateTime()));
            likeImage.setImageResource(comment.isLike() ? R.drawable.icon_like_comment_highlight : R.drawable.icon_like_comment_normal);
            nameText.setText(comment.getSender().getName());
            messageText.setText(comment.getContent());
            // The avatar loads only for a non-empty URL; otherwise the drawee keeps what the
            // layout gives it.
            if (!TextUtils.isEmpty(sender.getAvatar())) {
                ImageLoaderUtils.getFrescoHelper().loadImage(likeAvatar, Uri.parse(sender.getAvatar()), new ResizeOptions(avatarSize, avatarSize));
            }
            // Only unliked comments get a like listener; for a liked comment the listener is
            // cleared, so tapping its like area triggers nothing from here.
            if (!comment.isLike()) {
                likeLayout.setOnClickListener(DetailCommentClickListener.create(comment, i));
            } else {
                likeLayout.setOnClickListener(null);
            }
            // A tap elsewhere on the row goes to a listener built from the sender, the comment and
            // its position i.
            view.setOnClickListener(CommentSenderClickListener.create(sender, comment, i));
            List<CommentReply> commentReplies = comment.getCommentReplies();
            // Replies are appended in list order, and each reply row receives the same position i
            // and this comment's id.
            if (commentReplies != null && commentReplies.size() > 0) {
                for (CommentReply commentReply : commentReplies) {
                    replyLayout.addView(createReplyView(commentReply, i, comment.getId()));
                }
            }
            addView(view);
        }
    }

    /**
     * Posts a CommentTargetEvent carrying the comment's id, its live id and its list position on
     * the default EventBus.
     */
    static void postCommentEvent(DetailComments comment, int index, View view) {
        EventBus.getDefault().post(new CommentTargetEvent(comment.getId(), comment.getLiveId(), index));
    }

    /**
     * Posts a ReplyToSenderEvent carrying the sender's name, the comment id, the sender id and the
     * comment's list position.
     */
    static void postReplyToSenderEvent(CommentSender sender, DetailComments comment, int index, View view) {
        EventBus.getDefault().post(new ReplyToSenderEvent(sender.getName(), comment.getId(), sender.getSenderId(), index));
    }

    /**
     * Inflates one reply row and binds its relative time, its avatar (only for a non-empty URL)
     * and its styled text. The text view's click listener is built from this view, the reply, the
     * parent comment's position and its id.
     */
    private View createReplyView(CommentReply commentReply, int index, String commentid) {
        View view = View.inflate(getContext(), R.layout.view_item_comment_reply, null);
        SimpleDraweeView replyAvatar = view.findViewById(R.id.img_comment_reply_avatar);
        TextView timerView = view.findViewById(R.id.tv_comment_reply_time);
        TextView replyView = ViewHelper.findTextView(view, R.id.tv_comment_reply_content);
        timerView.setText(DateUtils.formatRelativeTime(commentReply.getCreateTime()));
        if (!TextUtils.isEmpty(commentReply.getReviewAvatar())) {
            ImageLoaderUtils.getFrescoHelper().loadImage(replyAvatar, Uri.parse(commentReply.getReviewAvatar()), new ResizeOptions(avatarSize, avatarSize));
        }
        bindReplyText(replyView, commentReply);
        replyView.setOnClickListener(CommentReplyClickListener.create(this, commentReply, index, commentid));
        return view;
    }

    /**
     * A signed-out user is sent to SignInActivity. For a signed-in user, a reply whose reply uid
     * matches their own user id only shows a toast. Any other reply posts a ReplyEvent with the
     * review user name, comment position, comment id and reply uid. TextUtils.equals treats two
     * nulls as equal, so a null reply uid together with a null user id also shows the toast.
     */
    final void onReplyClick(CommentReply commentReply, int commentIndex, String commentId, View v) {
        if (AppStats.getInstance().isLoggedIn()) {
            if (TextUtils.equals(commentReply.getReplyUid(), AppStats.getInstance().getUserState().userId)) {
                ToastUtils.showText(getContext(), "不能评论自己");
            } else {
                EventBus.getDefault().post(new ReplyEvent(commentReply.getReviewUName(), commentIndex, commentId, commentReply.getReplyUid()));
            }
        } else {
            getContext().startActivity(new Intent(getContext(), SignInActivity.class));
        }
    }

    /**
     * Tags the view with the reply and builds its text as a spannable. A review uid above zero
     * selects the two-name form: review name, separator, reply name, full-width colon, then
     * content, with both names bold and colored. Otherwise the text is the review name, colon and
     * content, with the review name styled by the reply-name spans.
     */
    private void bindReplyText(TextView replyView, CommentReply reply) {
        replyView.setTag(reply);
        String reviewName = reply.getReviewUName();
        Log.i(TAG, String.format("reply review uid: %s", reply.getReviewUid()));
        SpannableStringBuilder spannableStringBuilder;
        // The uid is compared numerically against 0.0, so zero or a negative uid takes the
        // single-name branch.
        if (reply.getReviewUid() > 0.0d) {
            String replyName = reply.getReplyUName();
            String text = reviewName + " 回复 " + replyName + "：" + reply.getReviewContent();
            // Both names must be non-null, since indexOf and length() throw on null. The reply
            // name starts right after the review name and " 回复 ", even when it also occurs in
            // the review name.
            int reviewStart = text.indexOf(reviewName);
            // Example: the review name "Ann" (3 chars) plus the 4-char separator gives replyStart
            // 7, so a reply name "Bo" is styled over offsets 7 to 9.
            int replyStart = reviewName.length() + " 回复 ".length();

            spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(reviewNameColorSpan, reviewStart, reviewStart + reviewName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(reviewNameBoldSpan, reviewStart, reviewStart + reviewName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(replyNameColorSpan, replyStart, replyStart + replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(replyNameBoldSpan, replyStart, replyStart + replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String text = reviewName + "：" + reply.getReviewContent();
            // The text begins with reviewName, so this is 0 for any name.
            int reviewStart = text.indexOf(reviewName);
            spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(replyNameColorSpan, reviewStart, reviewStart + reviewName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(replyNameBoldSpan, reviewStart, reviewStart + reviewName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // setText replaces whatever text the view held before, so rebinding a reused view leaves
        // no stale text.
        replyView.setText(spannableStringBuilder);
    }
}
