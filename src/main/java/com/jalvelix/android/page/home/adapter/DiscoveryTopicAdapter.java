/*
 * Binds Subjects into discovery-page topic cards. Each bound item gets a click handler forwarding
 * to the base class's itemClickListener, a cover image loaded at a fixed resize, an elevation and
 * an exposure report. The resize is computed once from dimension resources on the first bind and
 * reused for later items. Exposure is reported on every bind, so an item scrolled back into view
 * is reported again.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter;
import com.jalvelix.android.model.trans.resp.data.home.Subjects;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.list.RecyclerViewHolderClear;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * <p/> Adapter 发现页的专题
 */
public final class DiscoveryTopicAdapter extends SyntheticRecyclerAdapter<Subjects, RecyclerViewHolderClear> {

    @Inject
    public DiscoveryTopicAdapter() {
        loadHelper = FrescoHelperProvider.getFrescoHelper();
    }

    /**
     * Taken from FrescoHelperProvider in the constructor and used both to scale the image URI and
     * to load it.
     */
    private final FrescoLoadHelper loadHelper;
    /**
     * Null until the first bind, then reused for every item.
     */
    private ResizeOptions resize;

    @Nullable
    private OnContentExposureListener<? super Subjects> onExposureListener;

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.layout_item_discovery_topic;
    }

    @NotNull
    @Override
    protected RecyclerViewHolderClear onCreateItemViewHolder(@Nullable ViewGroup parent, int viewType, @Nullable View itemView) {
        return new RecyclerViewHolderClear(itemView);
    }

    @Override
    protected void onBindItemViewHolder(@NotNull RecyclerViewHolderClear holder, int position) {
        Subjects subject = getItem(position);
        if (subject != null) {
            if (holder.itemView != null) {
                // The listener field is read at click time, so a listener set after binding still
                // receives the click.
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(subject);
                    }
                });
            }
            if (resize == null) {
                resize = new ResizeOptions(
                        ResUtils.getDimenPixelSize(holder.getContext(), R.dimen.subject_img_width),
                        ResUtils.getDimenPixelSize(holder.getContext(), R.dimen.subject_img_height));
            }
            // A null image source becomes an empty string before scaling; the URI requests FILL
            // sizing in webp format and is loaded at the shared resize.
            loadHelper.loadUriWithOptions(holder.itemView != null
                            ? (SimpleDraweeView) holder.itemView.findViewById(R.id.img_banner_cover) : null,
                    loadHelper.getScaledUri(NullSafeKt.nullToEmpty(subject.getImgSrc()), ImageLoadHelper.SizeMode.FILL, "webp"), resize);
            ViewCompat.setElevation(holder.itemView != null
                            ? (SimpleDraweeView) holder.itemView.findViewById(R.id.img_banner_cover) : null,
                    ResUtils.getDimenPixelSize(holder.getContext(), R.dimen.elevation_block_little));
            // Called on each bind, not once per item.
            if (onExposureListener != null) {
                onExposureListener.onExposure(subject);
            }
        }

    }

    public void setOnExposureListener(@Nullable OnContentExposureListener<? super Subjects> onExposureListener) {
        this.onExposureListener = onExposureListener;
    }

    /**
     * Returns the stored listener cast to the Subjects-typed interface.
     */
    @Nullable
    public OnContentExposureListener<Subjects> getOnExposureListener() {
        return (OnContentExposureListener<Subjects>) onExposureListener;
    }
}
