/*
 * Shows comment entries in rows of the course comment layout, reaching views by id through the
 * base adapter's ViewFinder on each bind. Each row gets content, relative time, sender name and
 * avatar, plus a divider line hidden on the first row. A missing sender or avatar URI clears the
 * name or image, so a reused row carries nothing over from its last bind.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import me.jalvelix.android.R;

public class CourseCommentAdapter extends ConvertRecyclerAdapter<CommentEntry> {

    /**
     * Avatar side in pixels. It is read from the dimension resource on the first bind that has an
     * avatar URI; 0 means not read yet.
     */
    private int avatarSize;

    public CourseCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_course_view_comment;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, CommentEntry item, int position) {
        bindComment(finder, item, position);
    }

    public void bindComment(ViewFinder finder, CommentEntry commentEntry, int pos) {
        // Only position 0 hides the line; every other row sets it visible again because the row
        // may be reused.
        if (pos == 0) {
            finder.getViewById(R.id.view_line).setVisibility(View.GONE);
        } else {
            finder.getViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
        finder.getTextView(R.id.text_course_comment_content).setText(commentEntry.getContent());
        String timeStr = DateUtils.formatRelativeTime(commentEntry.getCommentTime());
        finder.getTextView(R.id.text_course_comment_time).setText(timeStr);
        CommentEntry.SenderBean sender = commentEntry.getSender();
        if (sender != null) {
            finder.getTextView(R.id.text_course_commenter_name).setText(sender.getName());
            String avatarUri = sender.getAvatarUri();
            if (!TextUtils.isEmpty(avatarUri)) {
                // The size comes from the base adapter's context field, not the row's own context.
                if (avatarSize == 0)
                    avatarSize = context.getResources().getDimensionPixelSize(R.dimen.course_avatar_tiny);
                ResizeOptions resizeOptions = new ResizeOptions(avatarSize, avatarSize);
                ImageLoaderUtils.getFrescoHelper().loadUriWithOptions(finder.getSimpleDraweeView(R.id
                        .img_course_commenter_avatar), Uri.parse(avatarUri), resizeOptions);
            } else {
                // An empty URI with null options clears any image left from an earlier bind.
                ImageLoaderUtils.getFrescoHelper().loadUriWithOptions(finder.getSimpleDraweeView(R.id
                        .img_course_commenter_avatar), Uri.parse(""), null);
            }
        } else {
            finder.getTextView(R.id.text_course_commenter_name).setText("");
            ImageLoaderUtils.getFrescoHelper().loadUriWithOptions(finder.getSimpleDraweeView(R.id
                    .img_course_commenter_avatar), Uri.parse(""), null);
        }
    }

}
