/*
 * List adapter for talent search results, where each row shows a TalentInfo's name, title and
 * avatar in a single layout. A row click reports the TalentInfo to the inherited
 * itemClickListener. Avatars are loaded as small scaled images using one cached square
 * ResizeOptions shared across rows.
 */
package com.jalvelix.android.page.shared.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.list.RecyclerViewHolderBindAutomatic;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

import static com.jalvelix.android.utils.text.TextHelper.toNonNullString;

public class SearchResultTalentSummaryAdapter
        extends HeaderFooterAdapter<TalentInfo, SearchResultTalentSummaryAdapter.ViewHolder> {

    @Inject
    SearchResultTalentSummaryAdapter() {
    }

    /**
     * Built lazily on the first avatar bind and then reused for every row.
     */
    private ResizeOptions resizeOptions;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_search_result_talent_summary;
    }

    @Override
    protected ViewHolder createContentViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindContentViewHolder(ViewHolder holder, int position) {
        TalentInfo talentInfo = getItem(position);
        // Set on every bind, including to null, so a recycled row never keeps the click target of
        // its previous item. Rows with no data or no listener are not clickable.
        holder.itemView.setOnClickListener(talentInfo != null && itemClickListener != null
                ? SearchResultTalentClickListener.create(this, talentInfo) : null);
        if (talentInfo == null) {
            return;
        }
        holder.name.setText(talentInfo.getName());
        holder.title.setText(talentInfo.getTitle());
        String avatarUri = toNonNullString(talentInfo.getCoverUri());
        // An empty URI is handed straight to the view; only non-empty URIs go through the scaled,
        // resized Fresco load.
        if (TextUtils.isEmpty(avatarUri)) {
            holder.avatar.setImageURI(avatarUri);
        } else {
            if (resizeOptions == null) {
                // Square size taken from the search_talent_avatar_size dimension, converted to
                // pixels.
                int size = ResUtils.getDimenPixelSize(holder.getContext(), R.dimen.search_talent_avatar_size);
                resizeOptions = new ResizeOptions(size, size);
            }
            FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
            frescoHelper.loadUriWithOptions(holder.avatar,
                    frescoHelper.getScaledUri(avatarUri, ImageLoadHelper.SizeMode.LITTLE),
                    resizeOptions);
        }
    }

    /**
     * Does nothing when no item listener is set at click time.
     */
    void notifyTalentClicked(TalentInfo talentInfo, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(talentInfo);
        }
    }

    static class ViewHolder extends RecyclerViewHolderBindAutomatic {

        @BindView(R.id.text_talent_title)
        TextView title;

        @BindView(R.id.img_talent_avatar)
        SimpleDraweeView avatar;

        @BindView(R.id.text_talent_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean onFillInBackground() {
            return false;
        }
    }

    @Override
    protected boolean isLoadMoreSupported(RecyclerView recyclerView) {
        // Load-more is reported as supported regardless of the RecyclerView passed in.
        return true;
    }

    // Entry point for the click listener created in bindItem
    static void dispatchTalentClicked(SearchResultTalentSummaryAdapter adapter, TalentInfo talentInfo, View view) {
        adapter.notifyTalentClicked(talentInfo, view);
    }
}
