/*
 * Shows round-table utterances as cards, each with a topic and a banner image. Binding a card sets
 * its tap handler, which goes to the UtteranceSelectListener, and reports the utterance to the
 * exposure callback. The recommend adapter sets both listeners at construction. toDataPosition
 * stores resize options that every later bind passes to the image load, and reset drops both
 * listeners.
 */
package com.jalvelix.android.page.thematic.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper.SizeMode;
import com.jalvelix.android.widget.list.MarginItemDecoration;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 圆桌会议adapter
 */

public class ThematicRoundTableAdapter extends HeaderFooterAdapter {

    private UtteranceSelectListener utteranceClickListener;
    /**
     * Called once per bind, so a card is reported again each time it is rebound.
     */
    private OnContentExposureListener<Utterance> utteranceCallback;

    /**
     * Stays null until toDataPosition receives a positive width, so images load with null options
     * until then.
     */
    private ResizeOptions resizeOptions;

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        return createViewHolder(parent, viewType, itemView);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCatalog((CatalogVH) holder, position);
    }

    @Inject
    ThematicRoundTableAdapter() {

    }

    @Override
    protected boolean isLoadMoreSupported(RecyclerView recyclerView) {
        // Load-more applies only in the list with the speeches id. The recommend header hosts this
        // adapter in a list with a different id.
        return recyclerView.getId() == R.id.recycler_thematic_round_table_speeches;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_thematic_round_table_card;
    }

    protected CatalogVH createViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        return new CatalogVH(itemView);
    }

    protected void bindCatalog(CatalogVH holder, int position) {
        // No header offset is subtracted here, so the position goes straight to getItem. A null
        // item leaves the holder untouched, including any earlier tap handler.
        final Utterance data = (Utterance) getItem(position);

        if (data != null) {
            holder.itemView.setOnClickListener(utteranceClickListener == null ? null : view -> onUtteranceClick(data, view));

            holder.topic.setText(data.getTopic());

            String coverUrl = data.getBannerImgUri();
            if (!TextUtils.isEmpty(coverUrl)) {
                ImageLoadHelper imageLoadHelper = FrescoHelperProvider.getFrescoHelper();
                android.net.Uri uri = imageLoadHelper.getScaledUri(coverUrl, SizeMode.FILL);
                imageLoadHelper.loadUriWithOptions(holder.cover, uri, resizeOptions);
            } else {
                // With no banner URI the controller is removed, so a recycled card drops its
                // previous image instead of keeping it.
                holder.cover.setController(null);
            }

            if (utteranceCallback != null) {
                utteranceCallback.onExposure(data);
            }
        }
    }

    private void onUtteranceClick(Utterance data, View view) {
        if (!ClickUtils.isFastClick() && utteranceClickListener != null) {
            utteranceClickListener.onUtteranceSelected(data);
        }
    }

    @Override
    public void reset() {
        // Cards bound earlier keep their handlers, but those read the listener at tap time, find
        // null and do nothing. Exposure reports stop at once.
        super.reset();

        this.utteranceCallback = null;
        this.utteranceClickListener = null;
    }

    public void toDataPosition(int contentWidth) {
        // Example: a width of 400 gives ResizeOptions of 400 by (int)(400 × 2.57) = 1028. A width
        // of 0 or below keeps the previous options. Only binds after this call use the new size.
        if (contentWidth > 0) {
            resizeOptions = new ResizeOptions(contentWidth, (int) (contentWidth * 2.57F));
        }
    }

    public void setUtteranceClickListener(UtteranceSelectListener utteranceClickListener) {
        this.utteranceClickListener = utteranceClickListener;
    }

    public void setUtteranceCallback(OnContentExposureListener<Utterance> utteranceCallback) {
        this.utteranceCallback = utteranceCallback;
    }

    static class CatalogVH extends RecyclerView.ViewHolder {

        @BindView(R.id.text_thematic_round_table_topic)
        TextView topic;

        @BindView(R.id.img_thematic_round_table_cover_drawee)
        DraweeView cover;

        CatalogVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface UtteranceSelectListener {
        void onUtteranceSelected(Utterance utterance);
    }

    public static class BottomSpacingDecoration extends MarginItemDecoration {

        public BottomSpacingDecoration(Context context) {
            super(0, ResUtils.getDimenPixelSize(context, R.dimen.content_block_vertical_margin));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The bottom offset is overwritten, not added to, with the base class's
            // mFooterBottomOffset, discarding the bottom the base computed. The other sides stay
            // as the base set them.
            outRect.bottom = mFooterBottomOffset;
        }
    }
}
