/*
 * Shows comment entries in a RecyclerView, each row with content, relative time, sender name and
 * avatar. onCreateViewHolder inflates a row and, the first time only, derives a square avatar
 * decode size from a dimension resource. onBindViewHolder reads the CommentEntry at the position
 * from the base adapter and fills the row, clearing name and avatar when there is no sender. A
 * nested item decoration adds space around each row and paints a divider strip under every visible
 * child.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.BaseLoadMoreAdapter;
import com.jalvelix.android.internal.base.adapter.ButterKnifeViewHolder;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

@Deprecated
public class CommentListAdapter extends BaseLoadMoreAdapter {

    /**
     * Square avatar decode size, computed lazily on the first holder creation and then shared by
     * every bind; it stays null until a holder has been created.
     */
    private ResizeOptions resizeOptions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a CommentVH for every view type.
        bindCommentHolder((CommentVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    @Inject
    public CommentListAdapter() {}

    public CommentVH createCommentHolder(ViewGroup parent, int viewType) {
        // Computed once from the first parent's context; later parents reuse that value.
        if(resizeOptions == null) {
            int side = ResUtils.getDimenPixelSize(parent.getContext(), R.dimen.course_avatar_tiny);
            resizeOptions = new ResizeOptions(side, side);
        }
        return new CommentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_comment, parent, false));
    }

    public void bindCommentHolder(CommentVH holder, int position) {
        // The cast assumes every item held by the base adapter is a CommentEntry.
        CommentEntry commentEntry = (CommentEntry) getItem(position);
        holder.content.setText(commentEntry.getContent());
        String timeStr = DateUtils.formatRelativeTime(commentEntry.getCommentTime());
        holder.time.setText(timeStr);
        CommentEntry.SenderBean sender = commentEntry.getSender();
        // Holders are recycled, so each branch sets both name and avatar; without the resets a row
        // would keep the previous comment's sender.
        if (sender != null) {
            holder.name.setText(sender.getName());
            String avatarUri = sender.getAvatarUri();
            // Only a non-empty URI is parsed and loaded with the shared resize options; a null or
            // empty one clears the image with an empty URI instead.
            if (!TextUtils.isEmpty(avatarUri)) {
                ImageLoaderUtils.getFrescoHelper().loadUriWithOptions(holder.avatar, Uri.parse(avatarUri), resizeOptions);
            } else {
                holder.avatar.setImageURI("");
            }

        } else {
            holder.name.setText("");
            holder.avatar.setImageURI("");
        }
    }

    /**
     * Its fields are filled by CommentListAdapter$CommentVH_ViewBinding; they are not private so
     * that class can assign them.
     */
    static class CommentVH extends ButterKnifeViewHolder {
        @BindView(R.id.text_course_comment_content)
        TextView content;
        @BindView(R.id.img_course_commenter_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.text_course_commenter_name)
        TextView name;
        @BindView(R.id.text_course_comment_time)
        TextView time;

        CommentVH(View itemView) {
            super(itemView);
        }
    }

    public static class CommentDividerDecoration extends RecyclerView.ItemDecoration {

        private Drawable dividerDrawable;
        private int leftInset = 0;
        private int rightInset = 0;
        private int verticalInset = 0;
        private int bottomInset = 0;
        private int dividerHeight;

        /**
         * Insets are dp values converted to pixels by truncation: at a density of 2.0, left is 36,
         * right 30, and top and bottom 20.
         */
        public CommentDividerDecoration(Context context) {
            Resources resources = context.getResources();
            float density = resources.getDisplayMetrics().density;
            leftInset = (int)(18 * density);
            rightInset = (int)(15 * density);
            verticalInset = (int)(10 * density);
            bottomInset = verticalInset;
            dividerHeight = resources.getDimensionPixelOffset(R.dimen.line_divider_size_common);
            dividerDrawable = new ColorDrawable(resources.getColor(R.color.background_main));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every child gets the horizontal insets on its sides and the same vertical inset
            // above and below.
            outRect.set(leftInset, verticalInset, rightInset, verticalInset);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The divider spans the list's padded width, not the child's inset width, so it also
            // runs under the horizontal insets.
            int leftSpace = parent.getPaddingLeft();
            int rightSpace = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams =
                        (RecyclerView.LayoutParams) child.getLayoutParams();
                // The strip starts at the child's drawn bottom. The margin and rounded translation
                // keep it attached while the child animates; for example, bottom 300, margin 0 and
                // translationY 4.6 give a top of 305, and a 2 px divider ends at 307.
                int dividerTop = child.getBottom() + layoutParams.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                int dividerBottom = dividerTop + dividerHeight;
                dividerDrawable.setBounds(leftSpace, dividerTop, rightSpace, dividerBottom);
                dividerDrawable.draw(c);
            }
        }

    }

}
