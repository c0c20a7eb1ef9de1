/*
 * Shows a short preview of comments: at most seven rows, each with content, relative time, sender
 * name, avatar and a divider line hidden on the first row. onCreateViewHolder inflates the row,
 * and the holder looks up its views once by id. onBindViewHolder reads the CommentEntry for the
 * position and fills those views. When there is no sender or no avatar URI, the name is cleared
 * and an empty URI is loaded into the avatar.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.BaseLoadMoreAdapter;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class CommentPreviewAdapter extends BaseLoadMoreAdapter {

    /**
     * Avatar side in pixels. A value of 0 means it has not been read yet; it is read on the first
     * bind that has a non-empty avatar URI.
     */
    private int avatarSize = 0;

    @Inject
    public CommentPreviewAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Caps the count at seven: with 3 items the base adapter's count is returned unchanged,
        // and with 10 items the result is 7.
        return getItems().size() < 7 ? super.getItemCount() : 7;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommentViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_view_comment, parent, false));
    }

    public void bindHolder(CommentViewHolder holder, int position) {
        CommentEntry commentEntry = (CommentEntry) getItem(position);
        // The divider separates a row from the one above, so the first row hides it; every other
        // row sets it visible again because holders are reused.
        if (position == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        holder.contentView.setText(commentEntry.getContent());
        String timeStr = DateUtils.formatRelativeTime(commentEntry.getCommentTime());
        holder.timeView.setText(timeStr);
        CommentEntry.SenderBean sender = commentEntry.getSender();
        if (sender != null) {
            holder.nameView.setText(sender.getName());
            String avatarUri = sender.getAvatarUri();
            if (!TextUtils.isEmpty(avatarUri)) {
                if (avatarSize == 0) {
                    avatarSize = holder.itemView.getResources().getDimensionPixelSize(R.dimen
                            .course_avatar_tiny);
                }
                // A new ResizeOptions is built on each bind from the cached side length.
                ResizeOptions resizeOptions = new ResizeOptions(avatarSize, avatarSize);
                ImageLoaderUtils.getFrescoHelper().loadUriWithOptions(holder.avatarView, Uri
                        .parse(avatarUri), resizeOptions);
            } else {
                // Loading an empty URI with no resize options replaces whatever avatar the
                // recycled holder showed before.
                ImageLoaderUtils.getFrescoHelper().loadUriWithOptions(holder.avatarView, Uri
                        .parse(""), null);
            }
        } else {
            holder.nameView.setText("");
            ImageLoaderUtils.getFrescoHelper().loadUriWithOptions(holder.avatarView, Uri
                    .parse(""), null);
        }
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {

        View dividerView;
        DraweeView avatarView;
        TextView nameView;
        TextView timeView;
        TextView contentView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.view_line);
            // The cast requires the layout's avatar view to be a SimpleDraweeView. Views are
            // looked up once per holder, not on every bind.
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.img_course_commenter_avatar);
            nameView = itemView.findViewById(R.id.text_course_commenter_name);
            timeView = itemView.findViewById(R.id.text_course_comment_time);
            contentView = itemView.findViewById(R.id.text_course_comment_content);
        }
    }


}
