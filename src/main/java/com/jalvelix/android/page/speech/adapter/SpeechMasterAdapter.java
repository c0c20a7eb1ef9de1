/*
 * Lists SpeechMaster entries as inflated rows with an avatar, a name and a description. Avatar
 * taps are reported to an OnMasterClickListener with the master's id and name. Avatar resize
 * options are computed on the first holder creation and reused for every image load. release
 * clears both the options and the listener. MasterItemDecoration spaces each row by a fixed margin
 * and draws a line above each visible child: full width for the first child, indented past the
 * avatar for the rest.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.BaseLoadMoreAdapter;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class SpeechMasterAdapter extends BaseLoadMoreAdapter<SpeechMaster, SpeechMasterAdapter.MasterViewHolder> {

    public interface OnMasterClickListener {
        void onMasterSelected(String id, String name);
    }

    private ResizeOptions avatarResizeOptions;

    private OnMasterClickListener masterClickListener;

    /**
     * No-argument constructor for injection. All state is filled in later.
     */
    @Inject
    SpeechMasterAdapter() {
    }

    public static class MasterItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable divider;

        public MasterItemDecoration(@NonNull Context context) {
            divider = new ColorDrawable(context.getResources().getColor(R.color.background_main));
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            Resources resources = parent.getResources();
            final int dividerHeight = resources.getDimensionPixelSize(R.dimen.line_divider_size_common);
            final int childCount = parent.getChildCount();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            int itemMargin = resources.getDimensionPixelSize(R.dimen.roundtable_master_intro_item_margin);
            // The indent adds the item margin, the parent's left padding, the avatar size and 9dp.
            // Example: with a 16px margin, no padding, a 96px avatar and 9dp at density 2.0
            // (18px), the indent is 130px.
            int shortDividerLeft = resources.getDimensionPixelSize(R.dimen.roundtable_master_intro_item_margin) +
                    parent.getPaddingLeft()
                    + resources.getDimensionPixelSize(R.dimen.roundtable_master_intro_avatar_size)
                    + ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, resources.getDisplayMetrics()));

            // i counts attached children, not adapter positions. After scrolling, the topmost
            // visible row gets the full-width line.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // getItemOffsets puts a margin below one item and another above the next, so rows
                // are 2×margin apart. Subtracting one margin puts the line's top in the middle of
                // that gap. Adding translationY keeps the line with the child while it
                // animates.
                final int top = child.getTop() - params.bottomMargin + Math.round(ViewCompat.getTranslationY(child)) - itemMargin;
                // Example: with a child top of 200, no bottom margin or translation, a 16px margin
                // and a 1px divider, the line spans 184 to 185.
                final int bottom = top + dividerHeight;
                divider.setBounds(i == 0 ? left : shortDividerLeft, top, right, bottom);
                divider.draw(c);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Applies the same margin on all four sides. The first row has one margin above it and
            // the last row one margin below it.
            int margin = parent.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.roundtable_master_intro_item_margin);
            outRect.bottom = margin;
            outRect.left = margin;
            outRect.right = margin;
            outRect.top = margin;
        }

    }

    public MasterViewHolder createMasterViewHolder(ViewGroup parent, int viewType) {
        // Computed from the first parent's resources and then reused. release resets it to null,
        // so the next holder creation computes it again.
        if (avatarResizeOptions == null) {
            int avatarSize = parent.getContext().getResources().getDimensionPixelSize(R.dimen.roundtable_master_intro_avatar_size);
            avatarResizeOptions = new ResizeOptions(avatarSize, avatarSize);
        }
        return new MasterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_roundtable_participants_intro, parent, false));
    }

    public void bindMasterViewHolder(MasterViewHolder holder, int position) {
        final SpeechMaster master = getItem(position);
        holder.nameView.setText(master.getName());
        holder.descView.setText(master.getDesc());
        final String avatarUri = master.getAvatarUri();
        // A null or empty URI skips the image load and clears any previously shown avatar.
        if (!TextUtils.isEmpty(avatarUri)) {
            // Passes avatarResizeOptions so the image is requested at the avatar's pixel size.
            FrescoHelperProvider.getFrescoHelper().loadImage(holder.avatarView, Uri.parse(avatarUri), avatarResizeOptions);
        } else {
            holder.avatarView.setController(null);
        }
        // Set on every bind so a recycled holder reports the master it currently shows.
        holder.avatarView.setOnClickListener(v -> onMasterClicked(master, v));
    }

    /**
     * Does nothing until setMasterClickListener has supplied a listener.
     */
    private void onMasterClicked(SpeechMaster master, View view) {
        if (masterClickListener != null) {
            masterClickListener.onMasterSelected(master.getId(), master.getName());
        }
    }

    @Override
    public void release() {
        super.release();
        masterClickListener = null;
        avatarResizeOptions = null;
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMasterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MasterViewHolder holder, int position) {
        bindMasterViewHolder(holder, position);
    }

    public void setMasterClickListener(OnMasterClickListener masterClickListener) {
        this.masterClickListener = masterClickListener;
    }

    /**
     * Each view is looked up once, when the holder is constructed, from the ids in the item
     * layout.
     */
    static class MasterViewHolder extends RecyclerView.ViewHolder {

        DraweeView avatarView;

        TextView nameView;

        TextView descView;

        MasterViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img_roundtable_master_intro_avatar);
            nameView = itemView.findViewById(R.id.text_roundtable_master_intro_name);
            descView = itemView.findViewById(R.id.text_roundtable_master_intro_desc);
        }

    }

}
