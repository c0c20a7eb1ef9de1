/*
 * Binds the rows of a recommended-course recycler list. Each item is cast to Catalog, and its
 * banner image, title, tags and formatted visit count are written into the views of one fixed row
 * layout. The image resize size is computed once in the constructor and then reused for every row.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.format.VisitCountFormatter;
import com.facebook.imagepipeline.common.ResizeOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import me.jalvelix.android.R;

public final class CourseListRecommendedAdapter extends ConvertRecyclerAdapter {

    /**
     * Built from two dimension resources, the first as width and the second as height, and passed
     * to every loadHalfImage call.
     */
    private final ResizeOptions resizeOptions;

    public CourseListRecommendedAdapter(@NotNull Context context) {
        super(context);
        resizeOptions = new ResizeOptions(ResUtils.getDimenPixelSize(context, R.dimen.course_list_image_height),
                ResUtils.getDimenPixelSize(context, R.dimen.talent_web_live_abouts_cover_height));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommended_course;
    }

    @Override
    public void onBindViewHolder(final ViewFinder holder, final Object data, final int position) {
        // Every item must be a Catalog or null, because any other type throws ClassCastException
        // here.
        bindCatalog(holder, (Catalog) data, position);
    }

    /**
     * A null catalog still binds every view: the image uri and both texts become null, and the
     * count formats 0. A recycled row therefore has its texts cleared.
     */
    public void bindCatalog(@NotNull ViewFinder holder, @Nullable Catalog catalog, int position) {
        loadHalfImage(holder.getSimpleDraweeView(R.id.img_recommend_together), catalog != null ? catalog.getBannerUri() : null, resizeOptions);
        holder.getTextView(R.id.tv_recommend_together_title).setText(catalog != null ? catalog.getTitle() : null);
        holder.getTextView(R.id.tv_recommend_together_author).setText(catalog != null ? catalog.getTags() : null);
        holder.getTextView(R.id.tv_recommend_together_read_count).setText(VisitCountFormatter.INSTANCE.formatVisits(catalog != null ? catalog.getVisits() : 0));
    }

}
