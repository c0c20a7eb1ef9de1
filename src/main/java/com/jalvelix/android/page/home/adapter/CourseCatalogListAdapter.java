/*
 * Shows course catalog rows in a list with load-more enabled, built on a header/footer adapter
 * that creates rows through createContentViewHolder and binds them through bindContentViewHolder.
 * appendCatalogs merges new pages into the shared item list. Binding fills the title, summary,
 * paid badge, three optional tag chips and a resized cover image. It also reports each bound
 * catalog to the exposure listener and routes row taps to the click listener behind a 1.5 second
 * debounce. The cover decode size is computed once, when the first holder is created, and every
 * later bind reuses it.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.list.RecyclerViewHolderBindAutomatic;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import me.jalvelix.android.R;

/**
 * 主线课程列表
 */
public class CourseCatalogListAdapter extends HeaderFooterAdapter {

    /**
     * Decode size for cover images, built lazily from the course list image width and height
     * dimensions on the first createContentViewHolder call and reused for every row.
     */
    private ResizeOptions resizeOptions;
    private CourseCatalogListAdapter.OnCatalogClickListener clickListener;
    private OnContentExposureListener<Catalog> catalogListener;
    /**
     * Elevation in pixels, read once from course_tab_elevation in the constructor and applied to
     * each bound row.
     */
    private int elevation;


    /**
     * Appends only catalogs not already in the list, tested with indexOf and so with
     * Catalog.equals, keeping input order. For example, existing [A, B] plus [B, C, C] gives [A,
     * B, C], because the second C is found once the first has been added. It writes straight into
     * getItems() and this method itself issues no change notification. A null list throws on
     * size().
     */
    public void appendCatalogs(List<Catalog> catalogs) {
        List<Catalog> self = getItems();
        int extra = catalogs.size();
        for (int i = 0; i < extra; i++) {
            Catalog catalog = catalogs.get(i);
            if (self.indexOf(catalog) == -1) {
                self.add(catalog);
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_main_course_catalog;
    }

    protected ViewHolder createContentViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        // The parent's context is needed only here, for the dimension lookup; later calls just
        // wrap itemView.
        if (resizeOptions == null) {
            Context context = parent.getContext();
            resizeOptions = new ResizeOptions(ResUtils.getDimenPixelSize(context, R.dimen.course_list_image_width)
                    , ResUtils.getDimenPixelSize(context, R.dimen.course_list_image_height));
        }

        return new ViewHolder(itemView);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    protected void bindViewHolder(ViewHolder holder, int position) {
        Catalog catalog = (Catalog) getItem(position);
        // Elevation is applied even when the item at this position is null, in which case the
        // row's other views keep whatever an earlier bind set.
        ViewCompat.setElevation(holder.itemView, elevation);
        if (catalog != null) {
            String imageUri = catalog.getBannerUri();
            holder.title.setText(catalog.getTitle());
            holder.summary.setText(catalog.getShortDesc());
            final View decor = holder.decor;
            // The badge view is hidden for free catalogs and shown for paid ones.
            decor.setVisibility(catalog.isFree() ? View.GONE :View.VISIBLE);

            // A missing master and a master with an empty name both hide the chip. Each chip sets
            // its visibility in both branches because a recycled holder still carries the previous
            // row's state.
            final String master = null == catalog.getMaster() ? null : catalog.getMaster().getName();
            if (!TextUtils.isEmpty(master)) {
                holder.tagMaster.setText(master);
                holder.tagMaster.setVisibility(View.VISIBLE);
            } else {
                holder.tagMaster.setVisibility(View.GONE);
            }
            //category
            if (!TextUtils.isEmpty(catalog.getTags())) {
                holder.tagCategory.setText(catalog.getTags());
                holder.tagCategory.setVisibility(View.VISIBLE);
            } else {
                holder.tagCategory.setVisibility(View.GONE);
            }
            //AgeRange
            if (!TextUtils.isEmpty(catalog.getAge())) {
                holder.tagAgeRange.setText(catalog.getAge());
                holder.tagAgeRange.setVisibility(View.VISIBLE);
            } else {
                holder.tagAgeRange.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(imageUri)) {
                // The cover goes through the shared Fresco helper with a FILL-scaled URI and the
                // shared decode size.
                ImageLoaderUtils.FrescoLoadHelper loader = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
                loader.loadUrlWithOptions(holder.cover
                        , loader.getScaledUri(imageUri, ImageLoaderUtils.ImageLoadHelper.SizeMode.FILL)
                        , resizeOptions);
            }
            // Exposure is reported on every bind, so a row scrolled back into view is reported
            // again.
            if (catalogListener != null) catalogListener.onExposure(catalog);
            // The lambda captures this bind's catalog and replaces any listener left on the
            // recycled row by an earlier bind.
            holder.itemView.setOnClickListener(view -> onCatalogClick(catalog, view));
        }
    }

    void onCatalogClick(Catalog item, View view) {
        // The tap is dropped when no listener is set or when ClickUtils reports another click
        // within 1500 ms. Otherwise the id, title and action URI are forwarded.
        if (null == clickListener || ClickUtils.isFastClick(1500L)) return;
        clickListener.onCourseSelected(item.getId()
                , item.getTitle(), item.getActionUri());
    }

    public CourseCatalogListAdapter(Context context) {
        elevation = ResUtils.getDimenPixelSize(context, R.dimen.course_tab_elevation);
    }

    @Override
    protected boolean isLoadMoreSupported(RecyclerView recyclerView) {
        // Returns true for any RecyclerView, opting this list into the base adapter's load-more
        // handling.
        return true;
    }

    public void setClickListener(OnCatalogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCatalogListener(OnContentExposureListener<Catalog> listener) {
        this.catalogListener = listener;
    }


    static class ViewHolder extends RecyclerViewHolderBindAutomatic {
        @BindView(R.id.iv_course_boutique)
        View decor;

        @BindView(R.id.text_main_course_catalog_tile_title)
        TextView title;

        @BindView(R.id.text_main_course_catalog_tile_content)
        TextView summary;

        @BindView(R.id.img_main_course_catalog_tail_cover)
        SimpleDraweeView cover;

        @BindView(R.id.text_course_tag_master)
        TextView tagMaster;
        @BindView(R.id.text_course_tag_category)
        TextView tagCategory;
        @BindView(R.id.text_course_tag_age_range)
        TextView tagAgeRange;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean onFillInBackground() {
            return false;
        }
    }

    public interface OnCatalogClickListener {

        /**
         * on course catalog item clicked
         *
         * @param id     course id
         * @param title  course title
         * @param action the action of catalog
         */
        void onCourseSelected(String id, String title, String action);

        void onDismiss();
    }
}
