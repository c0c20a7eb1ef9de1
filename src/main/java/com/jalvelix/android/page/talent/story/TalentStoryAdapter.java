/*
 * Lays out TalentStory items as a two-column grid with card-style backgrounds. getItemCount rounds
 * an odd item count up to even, which adds one empty trailing slot so the last row always has two
 * cells. bindItem sets each cell's padding by column parity, rounds the corners of the last two
 * slots, and fills in a real story's title, cover and click listener, or blanks out the padding
 * slot. StoryItemDecoration adds horizontal spacing and draws dividers under every other attached
 * child. Clicks go through StoryClickListener to onStoryClick and, after a double-tap filter, to
 * StoryActionListener.
 */
package com.jalvelix.android.page.talent.story;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class TalentStoryAdapter extends ConvertRecyclerAdapter<TalentStory> {

    /**
     * 5 dp converted to pixels; used on the inner side of each column.
     */
    private int smallPadding;
    /**
     * 10 dp converted to pixels; used on the outer side and the top of each cell.
     */
    private int largePadding;
    private StoryActionListener listener;

    @Inject
    TalentStoryAdapter(@ContextQualifier(value = "Activity") Context context) {
        super(context);
        smallPadding = ClickUtils.dpToPx(context, 5.0f);
        largePadding = ClickUtils.dpToPx(context, 10.0f);
    }

    public void setListener(StoryActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_talent_details_story_list;
    }

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, TalentStory talentStory, int position) {
        bindItem(viewFinder, talentStory, position);
    }

    public void bindItem(ViewFinder finder, TalentStory story, int position) {
        // Odd positions form the right column, padded 5 left and 10 right; even positions form the
        // left column, padded 10 left and 5 right. Two 5 dp inner paddings give a 10 dp gutter
        // that matches the outer edges. Bottom padding is 0.
        if ((position & 0x01) == 1) {
            finder.getRootView().setPadding(smallPadding, largePadding, largePadding, 0);
        } else {
            finder.getRootView().setPadding(largePadding, largePadding, smallPadding, 0);
        }
        // isEven marks the last slot and isNearEven the one before it, both counted with the
        // padded total. With 5 stories the count is 6, so slot 5 (the padding slot) gets the
        // bottom-right corner and slot 4 the bottom-left.
        boolean isEven = position == (getItemCount() - 1);
        boolean isNearEven = position == (getItemCount() - 2);
        if (isEven) {
            finder.getRootView().setBackgroundResource(R.drawable.bg_rect_white_corner_bottom_right);
        } else if (isNearEven) {
            finder.getRootView().setBackgroundResource(R.drawable.bg_rect_white_corner_bottom_left);
        } else {
            finder.getRootView().setBackgroundColor(Color.WHITE);
        }
        if (story != null) {
            // A null course or live title contributes an empty string, so only the parts that are
            // present get concatenated.
            String title = story.getName()
                    + (story.getCourseTitle() == null ? "" : story.getCourseTitle())
                    + (story.getLiveTitle() == null ? "" : story.getLiveTitle());
            // The category and the composed title are merged through a string resource.
            finder.getTextView(R.id.text_talent_details_story_title).setText(context.getString(R.string.text_holder_home_catalog_title, story.getCategory(), title));
            String imageUri = story.getImageUri();
            if (!TextUtils.isEmpty(imageUri)) {
                // A square ResizeOptions of tile_home_talent_size is applied to the half-size
                // variant of the URI.
                int tileSize = context.getResources().getDimensionPixelSize(R.dimen.tile_home_talent_size);
                FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
                android.net.Uri scaledUri = helper.getScaledUri(imageUri, ImageLoadHelper.SizeMode.HALF);
                helper.loadUriWithOptions(finder.getSimpleDraweeView(R.id.img_talent_details_story_cover), scaledUri, new ResizeOptions(tileSize, tileSize));
            } else {
                // Clearing the URI keeps a recycled cell from showing an old cover.
                finder.getSimpleDraweeView(R.id.img_talent_details_story_cover).setImageURI((android.net.Uri) null);
            }
            // Visibility is restored because this view may have been the hidden padding slot
            // before it was recycled.
            finder.getTextView(R.id.text_talent_details_story_title).setVisibility(View.VISIBLE);
            finder.getSimpleDraweeView(R.id.img_talent_details_story_cover).setVisibility(View.VISIBLE);
            // The composed title is passed as the listener's action argument.
            finder.getRootView().setOnClickListener(StoryClickListener.create(this, story, title));
        } else if (position == getItems().size()) {
            finder.getRootView().setOnClickListener(null);
            finder.getTextView(R.id.text_talent_details_story_title).setVisibility(View.INVISIBLE);
            finder.getSimpleDraweeView(R.id.img_talent_details_story_cover).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * For example, 5 items report 6, 4 report 4, and 0 report 0. The extra slot has no backing
     * item.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        /**
         * count in odd
         */
        if ((count & 0x01) == 1) {
            return count + 1;
        } else {
            return count;
        }
    }

    /**
     * Taps that ClickUtils.isFastDoubleClick(1500L) flags are dropped, and so are all taps while
     * no listener is set.
     */
    void onStoryClick(TalentStory s, String title, View view) {
        if (!ClickUtils.isFastDoubleClick(1500L) && listener != null)
            listener.onStoryAction(s.getAction(), title);
    }

    /**
     * Applies spacing only to RelativeLayout children and draws a colored divider only when
     * dividerHeight is positive.
     */
    public static class StoryItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private final int dividerHeight;
        private final boolean hasDivider;
        private Drawable divider;

        public StoryItemDecoration(int s, int dividerHeight, int bgColor) {
            spacing = s;
            this.dividerHeight = dividerHeight;
            // The drawable is created only when this is true, and onDrawOver checks this flag
            // before using it.
            hasDivider = dividerHeight > 0;
            if (hasDivider) {
                divider = new ColorDrawable(bgColor);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // This is the adapter layout position, so column parity matches the parity used in
            // bindItem.
            int childLayoutPosition = parent.getChildLayoutPosition(view);
            if (view instanceof RelativeLayout) {
                // Positions 0 and 1 get no offsets at all. From position 2 on, odd positions get
                // right spacing and even positions left spacing; for example, position 3 gets
                // right = spacing.
                if (childLayoutPosition >= 2)
                    if ((childLayoutPosition & 0x01) == 1) {
                        outRect.left = 0;
                        outRect.right = spacing;
                    } else {
                        outRect.right = 0;
                        outRect.left = spacing;
                    }
            } else {
                // Children that are not RelativeLayout get zero horizontal offsets.
                outRect.left = 0;
                outRect.right = 0;
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // The divider is inset on both sides by the parent's padding plus
            // content_block_vertical_margin.
            int padding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.content_block_vertical_margin);
            final int left = parent.getPaddingLeft() + padding;
            final int right = parent.getWidth() - parent.getPaddingRight() - padding;

            final int childCount = parent.getChildCount();
            int count = 0;
            // Since count takes each i, the step is i += 2, so indexes run 0, 2, 4, … and the last
            // four children are skipped. For example, 10 children give dividers at indexes 0, 2
            // and 4, while 4 or fewer give none. These are indexes of attached children, not
            // adapter positions.
            for (int i = 0; i < childCount - 4; i = count + 2) {
                count = i;
                View view = parent.getChildAt(i);
                // no drawable exists when the divider height is not positive
                if (view instanceof RelativeLayout && hasDivider) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

                    // Adding the rounded translationY keeps the divider aligned with a view that
                    // is being animated.
                    final int top = view.getBottom() + params.bottomMargin +
                            Math.round(ViewCompat.getTranslationY(view));
                    final int bottom = top + dividerHeight;

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }


    }

    /**
     * Receives the story's action and the composed display title.
     */
    public interface StoryActionListener {
        void onStoryAction(String action, String title);
    }
}
