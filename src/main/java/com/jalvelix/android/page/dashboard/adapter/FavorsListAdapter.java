/*
 * Shows a user's favourited items as rows in a paged list built on HeaderFooterAdapter. The base
 * class asks for the row layout id, createContentViewHolder wraps the given row view in a white
 * FrameLayout and builds a CatalogVH, and bindContentViewHolder fills it from the FavorsItem at
 * that position. Clicks and long clicks go to an optional FavorsActionListener, and a row bound
 * while no listener is set gets no handlers. The cover resize size is read from resources once, on
 * the first holder creation, and shared by every later bind; reset drops the listener together
 * with the base state.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.model.biz.user.FavorsItem;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.list.RecyclerViewHolder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class FavorsListAdapter extends HeaderFooterAdapter {

    /**
     * Fields are bound by ButterKnife in the constructor through the generated CatalogVH binding.
     */
    static class CatalogVH extends RecyclerViewHolder {

        @BindView(R.id.text_favors_category_title)
        TextView title;
        @BindView(R.id.img_favors_cover)
        DraweeView cover;
        @BindView(R.id.text_favors_category)
        TextView category;
        @BindView(R.id.container_favors_item)
        View root;
        @BindView(R.id.line_favors_item_divider)
        View divider;
        @BindView(R.id.text_favors_time)
        TextView time;
        @BindView(R.id.text_favors_master)
        TextView master;

        CatalogVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void asTopView() {
            super.asTopView();
            ViewHelper.hideInvisible(divider);
        }
    }

    public interface FavorsActionListener {

        void onItemClick(String action, String actionId, String title);

        boolean onItemLongClick(FavorsItem info, int position);
    }

    /**
     * Read at bind time, so a listener set later reaches only rows bound after that.
     */
    private FavorsActionListener listener;
    /**
     * Built lazily because it needs a Context, which becomes available only once the first parent
     * is handed in.
     */
    private ResizeOptions coverOptions;

    @Inject
    FavorsListAdapter() {
    }

    @Override
    protected boolean isLoadMoreSupported(RecyclerView recyclerView) {
        return true;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_user_favors;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int contentType,
                                                              @android.support.annotation.Nullable View view) {
        return createCatalogViewHolder(parent, contentType, view);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCatalog((CatalogVH) holder, position);
    }

    /**
     * wrapInLayout reads the view's context, so a non-null view is required here.
     */
    protected CatalogVH createCatalogViewHolder(ViewGroup parent, int viewType,
                                                @android.support.annotation.Nullable View view) {
        // cover size init
        if (coverOptions == null) {
            int size = parent.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.catalog_favors_cover_size);
            coverOptions = new ResizeOptions(size, size);
        }
        return new CatalogVH(wrapInLayout(view));
    }

    protected void bindCatalog(CatalogVH holder, int position) {
        final FavorsItem info = (FavorsItem) getItem(position);
        // With no item at this position the holder is left untouched and keeps whatever it showed
        // before.
        if (info == null) {
            return;
        }
        // With no listener the handlers are set to null, so a recycled row does not keep handlers
        // that point at an earlier item.
        holder.root.setOnClickListener(
                listener != null ? v -> notifyItemClick(info, v) : null
        );
        holder.root.setOnLongClickListener(
                listener != null ? v -> notifyItemLongClick(info, position, v) : null
        );
        holder.title.setText(info.getTitle());
        // toNonNullString hands categoryOf a non-null string, so its contains checks can run on it
        // directly.
        holder.category.setText(categoryOf(StringUtils.toNonNullString(info.getAction())));
        // The pattern yields a four-digit year followed by a two-digit month and day, joined by
        // hyphens.
        holder.time.setText(
                DateFormat.format("yyyy-MM-dd", info.getCollectTime())
        );
        holder.master.setText(masterLine(info.getMasters()));
        String coverUri = info.getImageUri();
        // With no cover URI the cover is not touched, so a recycled row keeps its earlier image.
        if (!TextUtils.isEmpty(coverUri)) {
            FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
            // Requests the LITTLE scaled variant and resizes it to the shared square coverOptions.
            helper.loadUriWithOptions(holder.cover,
                    helper.getScaledUri(coverUri, ImageLoadHelper.SizeMode.LITTLE), coverOptions);
        }
    }

    void notifyItemClick(FavorsItem item, View view) {
        if (listener != null) {
            listener.onItemClick(item.getAction(), item.getId(), item.getTitle());
        }
    }

    boolean notifyItemLongClick(FavorsItem info, int position, View view) {
        // Answers false without a listener, so the long click is not consumed.
        return listener != null && listener.onItemLongClick(info, position);
    }

    @Override
    public void reset() {
        super.reset();
        listener = null;
    }

    public void setListener(FavorsActionListener listener) {
        this.listener = listener;
    }

    // helper methods

    private FrameLayout wrapInLayout(final View view) {
        FrameLayout layout = new FrameLayout(view.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(view);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    /**
     * The radio and roundtable check runs first, so an action containing both /webview and /radio
     * gets the "圆桌会" label. Otherwise /webview wins over /course, and an action matching none of
     * them gets an empty string. For example, an action containing "/course/12" yields "课程".
     */
    private String categoryOf(String action) {
        if (!action.contains("/radio") && !action.contains("/roundtable")) {
            if (action.contains("/webview")) {
                return "达人谈";
            } else if (action.contains("/course")) {
                return "课程";
            }
        } else {
            return "圆桌会";
        }
        return "";
    }

    private String masterLine(List<Lecturer> masters) {
        // Only the first lecturer is used, giving "name | title"; when isNotEmpty is false the
        // line is empty.
        return CollectionUtils.isNotEmpty(masters)
                ? masters.get(0).getName() + " | " + masters.get(0).getTitle()
                : "";
    }

}
