/*
 * Shows comment entries as rows with the sender's avatar and name, the comment text and a title
 * line built from the entry's brief. bindEntry fills each row and sets a root click listener built
 * from CommentEntryClickListener with this adapter and the entry. onEntryClick passes the entry's
 * id, attached id and brief to the EntryActionListener set through setListener. Without a
 * listener, clicks do nothing.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class GuideCommentAdapter extends ConvertRecyclerAdapter<CommentEntry> {
    private EntryActionListener listener;
    private ResizeOptions avatarSize;

    @Override public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_round_table_guide_comment;
    }

    @Override public void onBindViewHolder(ViewFinder holder, CommentEntry data, int position) {
        bindEntry(holder, data, position);
    }

    /**
     * Dagger injects the Activity-qualified context. The same dimension is used for both sides of
     * avatarSize, so avatars are decoded as squares.
     */
    @Inject GuideCommentAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
        avatarSize = new ResizeOptions(
                context.getResources().getDimensionPixelSize(R.dimen.speech_debater_avatar_size),
                context.getResources().getDimensionPixelSize(R.dimen.speech_debater_avatar_size)
        );
    }

    public void bindEntry(ViewFinder holder, CommentEntry data, int position) {
        final CommentEntry.SenderBean sender = data.getSender();
        // Without a sender, the avatar and name views are cleared for this row.
        if (sender != null) {
            final String avatarUri = sender.getAvatarUri();
            // An empty or null avatar URI clears the image with an empty string instead of loading
            // it. This keeps a recycled row from showing a stale avatar.
            if (!TextUtils.isEmpty(avatarUri)) {
                loadLittleImage(
                        holder.getSimpleDraweeView(R.id.img_guest_comment_avatar),
                        avatarUri,
                        avatarSize
                );
            } else {
                holder.getSimpleDraweeView(R.id.img_guest_comment_avatar).setImageURI("");
            }
            // This reads the sender through data.getSender() again. That call returns the same
            // object already null-checked above.
            holder.getTextView(R.id.tv_guest_comment_name).setText(data.getSender().getName());
        } else {
            holder.getTextView(R.id.tv_guest_comment_name).setText("");
            holder.getSimpleDraweeView(R.id.img_guest_comment_avatar).setImageURI("");
        }

        // The content text is set whether or not a sender exists.
        holder.getAlignTextView(R.id.tv_guest_comment_content).setText(data.getContent());
        // If the brief is null or empty, the built-in default text is put into the title format
        // string. A non-empty brief is used as is.
        final String about = context.getString(R.string.round_table_guide_comment_title, TextUtils.isEmpty(data.getBrief()) ? "示例学堂" : data.getBrief());
        holder.getTextView(R.id.tv_guest_comment_about).setText(about);

        // The click target is the whole row. A fresh listener is built per bind, so it carries
        // this row's current entry.
        holder.getRootView().setOnClickListener(CommentEntryClickListener.create(this, data));
    }

    /**
     * Package-private so that listener classes in this package can reach it. A missing listener
     * silently drops the click.
     */
    final void onEntryClick(CommentEntry data, View view) {
        if (listener != null) {
            listener.onEntryAction(data.getId(), data.getAttachedId(), data.getBrief());
        }
    }

    public void setListener(EntryActionListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the comment id, the entry's attached id as topicId, and the brief. Any
     * of these may be whatever the entry holds, including null.
     */
    public interface EntryActionListener {
        void onEntryAction(String commentId, String topicId, String brief);
    }
}
