/*
 * Binds CommentReply items into rows that show the reply text and the reviewer's avatar, and turns
 * taps on the reply text into reply events. bindReply fills a row and attaches a
 * ReplyTextClickListener, which calls back into onReplyClick with that row's data. onReplyClick
 * blocks replies to the current user's own comment and otherwise posts a ReplyEvent on the default
 * EventBus. The topicId and sourceType given at construction are copied into every event.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.event.ReplyEvent;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.speech.CommentReply;
import com.jalvelix.android.page.speech.CommentReplyView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.facebook.imagepipeline.common.ResizeOptions;

import org.greenrobot.eventbus.EventBus;

import me.jalvelix.android.R;

@SuppressWarnings("ConstantConditions")
public class CommentReplyAdapter extends ConvertRecyclerAdapter<CommentReply> {

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_item_comment_reply;
    }

    @Override public void onBindViewHolder(ViewFinder holder, CommentReply data, int position) {
        bindReply(holder, data, position);
    }

    private int           sourceType;
    private String        topicId;
    private ResizeOptions avatarSize;

    /**
     * Package-private constructor. avatarSize is a square ResizeOptions that uses the same
     * dimension for width and height, so Fresco decodes avatars at display size. The topicId and
     * type values are only read back when a ReplyEvent is built.
     */
    CommentReplyAdapter(Context context, String topicId, int type) {
        super(context);
        avatarSize = new ResizeOptions(context.getResources()
                                              .getDimensionPixelSize(R.dimen.speech_debater_avatar_size),
                                       context.getResources()
                                              .getDimensionPixelSize(R.dimen.speech_debater_avatar_size));
        this.topicId = topicId;
        this.sourceType = type;
    }

    /**
     * Called from onBindViewHolder for each row. The reply text is set first. The avatar is then
     * loaded or cleared explicitly, so a recycled row never keeps the previous reply's picture.
     */
    public void bindReply(ViewFinder holder, CommentReply data, int position) {
        final CommentReplyView replyView = holder.getCommentReplyView(R.id.tv_comment_reply_content);
        replyView.setReply(data);

        final String avatarUri = data.getReviewAvatar();
        // A null or empty avatar URI skips the image load and clears the view.
        if (!TextUtils.isEmpty(avatarUri)) {
            FrescoHelperProvider.getFrescoHelper()
                                .loadUriWithOptions(
                                        holder.getSimpleDraweeView(R.id.img_comment_reply_avatar),
                                        Uri.parse(avatarUri),
                                        avatarSize
                                );
        } else {
            holder.getSimpleDraweeView(R.id.img_comment_reply_avatar).setImageURI((Uri) null);
        }

        // A new listener is attached on every bind, so the callback always refers to the data of
        // the current bind rather than the data this recycled view showed before.
        replyView.setOnTextClickListener(ReplyTextClickListener.create(this, data));
    }

    /**
     * Compares the reply's uid with the logged-in user's id using TextUtils.equals, which also
     * treats two nulls as equal. On a match, a toast is shown and no event is posted. Otherwise a
     * ReplyEvent is posted that carries the reviewer's name, sourceType, topicId and the reply
     * uid.
     */
    final void onReplyClick(CommentReply data, View view) {
        if (TextUtils.equals(
                data.getReplyUid(), AppStats.getInstance().getUserState().userId
        )) {
            ToastUtils.showText(context, "不能评论自己");
        } else {
            EventBus.getDefault()
                    .post(new ReplyEvent(data.getReviewUName(), sourceType, topicId, data.getReplyUid()));
        }
    }
}
