/*
 * Binds course items to recommended rows with a resized cover image, a title and a recommended
 * reason. A tap on a row with a course hands that course to an optional select listener. Each bind
 * of a non-null course also reports it to an optional exposure listener.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.facebook.imagepipeline.common.ResizeOptions;

import me.jalvelix.android.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendedPreferredAdapter extends ConvertRecyclerAdapter<CourseItem> {
    /**
     * Built once per adapter and reused for every row's image load.
     */
    private final ResizeOptions resizeOptions;
    @Nullable
    private OnContentExposureListener<? super CourseItem> itemExposureListener;
    /**
     * Read through its getter when a tap happens, not at bind time, so a listener set or replaced
     * after rows are bound is still used.
     */
    @Nullable
    private OnCourseSelectListener onPreferredCourseSelectListener;

    public RecommendedPreferredAdapter(@NotNull Context context) {
        super(context);
        // The same dimension gives both sides, so covers are requested as a square of that pixel
        // size.
        resizeOptions = new ResizeOptions(ResUtils.getDimenPixelSize(context, R.dimen.talent_web_live_abouts_cover_height),
                ResUtils.getDimenPixelSize(context, R.dimen.talent_web_live_abouts_cover_height));
    }

    //region property getter setter
    @Nullable
    public final OnContentExposureListener<? super CourseItem> getItemExposureListener() {
        return itemExposureListener;
    }

    public final void setItemExposureListener(@Nullable OnContentExposureListener<? super CourseItem> itemExposureListener) {
        this.itemExposureListener = itemExposureListener;
    }
    //endregion

    //region callback setter

    public final void setOnPreferredCourseSelectListener(@Nullable OnCourseSelectListener onCourseSelectListener) {
        this.onPreferredCourseSelectListener = onCourseSelectListener;
    }

    @Nullable
    public final OnCourseSelectListener getOnPreferredCourseSelectListener() {
        return this.onPreferredCourseSelectListener;
    }
    //endregion


    //region create view layout
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.layout_item_recommended_preferred;
    }
    //endregion

    //region bind data

    @Override
    public void onBindViewHolder(final ViewFinder holder, final CourseItem course, int position) {
        loadLittleImage(holder.getSimpleDraweeView(R.id.img_preferred_picture),
                course != null ? course.getCoverUri() : null,
                resizeOptions);
        holder.getTextView(R.id.text_course_title).setText(NullSafeKt.nullToEmpty(course != null ? course.getTitle() : null));
        holder.getTextView(R.id.text_preferred_desc).setText(NullSafeKt.nullToEmpty(course != null ? course.getRecommendedReason() : null));
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Rows bound with a null course still get a click listener, but tapping them does
                // nothing.
                if (course != null) {
                    OnCourseSelectListener onPreferredCourseSelectListener = getOnPreferredCourseSelectListener();
                    if (onPreferredCourseSelectListener != null) {
                        onPreferredCourseSelectListener.onCourseSelected(course);
                    }
                }
            }
        });
        // Fires on every bind, not once per course, so a course scrolled back into view is
        // reported again.
        if (course != null) {
            OnContentExposureListener<? super CourseItem> itemExposureListener = this.itemExposureListener;
            if (itemExposureListener != null) {
                itemExposureListener.onExposure(course);
            }
        }
    }

    //endregion

    public interface OnCourseSelectListener {
        /**
         * The course is never null here, because the click handler checks it before calling.
         */
        void onCourseSelected(@NotNull CourseItem course);
    }
}
