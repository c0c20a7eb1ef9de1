package com.jalvelix.android.page.dashboard.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.list.RecyclerViewHolderBindAutomatic;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Lists followed talents as banner cards in a paged HeaderFooterAdapter list. The base class asks
 * for the card layout, createContentViewHolder builds the holder around the given view, and
 * bindContentViewHolder fills the banner and a two-size name and title text from the TalentInfo at
 * that position. Card clicks and unfollow clicks go to an optional TalentActionListener after a
 * fast double-click check. Attaching to a RecyclerView adds a decoration that gives every item
 * except the last a bottom gap.
 */
public class FollowListAdapter extends HeaderFooterAdapter {

    /**
     * Talent card view holder
     */
    static class ViewHolder  extends RecyclerViewHolderBindAutomatic {

        @BindView(R.id.iv_talent_intro_card_unfollow)
        View unfollow;
        @BindView(R.id.img_talent_intro_card_cover)
        SimpleDraweeView cover;
        @BindView(R.id.text_talent_intro_card_desc)
        TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback when a talent card or its unfollow button is clicked
     */
    public interface TalentActionListener {
        /**
         * Notify when talent card is clicked
         *
         * @param talentId   the talent's id
         * @param talentName the clicked talent's name
         */
        void onTalentClick(String talentId, String talentName);

        /**
         * Notify when unfollow talent button is clicked
         *
         * @param talentId   the talent's id
         * @param talentName the clicked talent's name
         */
        void onTalentUnfollow(String talentId, String talentName);
    }

    /**
     * Spaces the cards vertically by adding bottom offset only; no other sides are changed.
     */
    public static class TalentSpacingDecoration extends RecyclerView.ItemDecoration {

        private int bottomSpacing;

        public TalentSpacingDecoration(Context context) {
            bottomSpacing = context.getResources().getDimensionPixelSize(R.dimen.content_block_vertical_margin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // With 5 items, positions 0 to 3 get bottomSpacing and position 4 gets 0, so no gap
            // follows the final item.
            outRect.bottom = (position < state.getItemCount() - 1) ? bottomSpacing : 0;
        }
    }

    private static final String TAG = "FollowListAdapter";

    private TalentActionListener listener;
    /**
     * Sized from the item width and height dimens, read once on first holder creation and then
     * shared by all binds.
     */
    private ResizeOptions coverOptions;

    @Inject
    FollowListAdapter() {
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.tile_talent_intro_card;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int contentType, @android.support.annotation.Nullable View view) {
        return createTalentViewHolder(parent, contentType, view);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTalent((ViewHolder) holder, position);
    }

    protected ViewHolder createTalentViewHolder(ViewGroup parent, int viewType, @android.support.annotation.Nullable View view) {
        if (coverOptions == null) {
            Context context = parent.getContext();
            coverOptions = new ResizeOptions(
                    ResUtils.getDimenPixelSize(context, R.dimen.item_talent_width),
                    ResUtils.getDimenPixelSize(context, R.dimen.item_talent_height)
            );
        }
        // The view goes in without a wrapper layout, unlike the favourites list.
        return new ViewHolder(view);
    }

    protected void bindTalent(ViewHolder holder, int position) {
        final TalentInfo info = (TalentInfo) getItem(position);
        if (info == null) {
            return;
        }
        Log.d(TAG, String.format("%s follow stat: %s", info.getName(), info.hasFollowed()));
        // Both handlers depend on the listener present at bind time; without one they are set to
        // null, so recycled cards drop their old handlers.
        holder.unfollow.setOnClickListener(
                listener != null ? v -> onUnfollowClick(info, v) : null
        );
        holder.itemView.setOnClickListener(
                listener != null ? v -> onCardClick(info, v) : null
        );
        // load banner
        if (!TextUtils.isEmpty(info.getBannerUri())) {
            FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
            helper.loadUriWithOptions(holder.cover,
                    helper.getScaledUri(info.getBannerUri(), ImageLoadHelper.SizeMode.FILL), coverOptions);
        } else {
            // Unlike the favourites list, a card with no banner URI still has its cover URI set,
            // so an earlier banner request is replaced.
            holder.cover.setImageURI("");
        }
        // name & title
        Context context = holder.getContext();
        // String.format writes a null name or title as the text "null", so the newline is always
        // present for the span split below.
        String imdText = String.format("%s\n%s", info.getName(), info.getTitle());
        SpannableString spannable = new SpannableString(imdText);
        // For a 3-character name and a 5-character title the text is 9 characters long with the
        // newline at index 3. The name size then covers 0 to 3, and the title size covers 3 to 9,
        // including the newline.
        int spacePos = imdText.indexOf("\n");
        spannable.setSpan(
                new AbsoluteSizeSpan(
                        context.getResources().getDimensionPixelSize(R.dimen.text_talent_card_name)),
                0, spacePos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new AbsoluteSizeSpan(
                        context.getResources().getDimensionPixelSize(R.dimen.text_talent_card_title)),
                spacePos, imdText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        holder.desc.setText(spannable);
    }

    /**
     * Listen to talent card click event and notify parent component
     *
     * @param view the item view
     */
    final void onCardClick(TalentInfo info, View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (listener != null) {
            listener.onTalentClick(info.getId(), info.getName());
        }
    }

    /**
     * Listen to unfollow talent button clicked event
     *
     * @param view the button
     */
    void onUnfollowClick(TalentInfo info, View view) {
        // Shares the double-click check with card clicks, so a quick unfollow tap right after a
        // card tap can be dropped.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (listener != null) {
            listener.onTalentUnfollow(info.getId(), info.getName());
        }
    }

    @Override
    protected boolean isLoadMoreSupported(RecyclerView recyclerView) {
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each attach adds a new decoration instance to the RecyclerView passed in.
        recyclerView.addItemDecoration(
                new TalentSpacingDecoration(recyclerView.getContext())
        );
    }

    public void setListener(TalentActionListener listener) {
        this.listener = listener;
    }

}
