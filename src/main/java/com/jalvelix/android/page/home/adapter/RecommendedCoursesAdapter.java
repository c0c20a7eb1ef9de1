/*
 * Binds each course card in a recommended courses list: elevation, banner image, title and short
 * description, plus optional price, lecturer, age-range and tag labels. Each optional label is
 * hidden when its source value is missing or empty, so a reused row never keeps a previous
 * course's label. A tap forwards the course to the listener unless it comes too soon after the
 * previous one, and every bind of a non-null course goes to the exposure listener.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.facebook.imagepipeline.common.ResizeOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import me.jalvelix.android.R;

public final class RecommendedCoursesAdapter extends ConvertRecyclerAdapter {
    @Nullable
    private RecommendedCoursesListener recommendedCoursesListener;
    @Nullable
    private OnContentExposureListener<? super CourseItem> itemExposureListener;
    /**
     * Read once from a dimension resource in the constructor and applied to the card root on every
     * bind.
     */
    private int layoutElevation;
    /**
     * Built once from the list image width and height dimensions and passed on each image load, so
     * every banner is decoded at the card's image size.
     */
    private final ResizeOptions resizeOptions;

    public interface RecommendedCoursesListener {
        void onCoursesItemClick(@NotNull CourseItem course);
    }

    public RecommendedCoursesAdapter(@NotNull Context context) {
        super(context);
        this.layoutElevation = ResUtils.getDimenPixelSize(context, R.dimen.course_tab_elevation);
        this.resizeOptions = new ResizeOptions(ResUtils.getDimenPixelSize(context, R.dimen.course_list_image_width), ResUtils.getDimenPixelSize(context, R.dimen.course_list_image_height));
    }

    @Nullable
    public final RecommendedCoursesListener getRecommendedCoursesListener() {
        return this.recommendedCoursesListener;
    }

    public final void setRecommendedCoursesListener(@Nullable RecommendedCoursesListener recommendedCoursesListener) {
        this.recommendedCoursesListener = recommendedCoursesListener;
    }

    public final void setItemExposureListener(@Nullable OnContentExposureListener<? super CourseItem> contentExposureListener) {
        this.itemExposureListener = contentExposureListener;
    }

    @Nullable
    public final OnContentExposureListener<CourseItem> getItemExposureListener() {
        // Unchecked cast from the wildcard type the setter accepts, so callers get a listener
        // typed exactly for CourseItem.
        return (OnContentExposureListener<CourseItem>) this.itemExposureListener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommend_courses;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object data, int position) {
        // The adapter is raw-typed, so items arrive as Object and are cast here; any item that is
        // not a CourseItem throws ClassCastException.
        bindCourseItem(holder, (CourseItem) data, position);
    }

    public void bindCourseItem(@NotNull ViewFinder holder, @Nullable final CourseItem courseItem, int position) {
        // Set on every bind so the card root always gets the resource elevation, even in a reused
        // row.
        ViewCompat.setElevation(holder.getLinearLayout(R.id.ll_root_layout), (float) this.layoutElevation);
        loadFillImage(holder.getSimpleDraweeView(R.id.img_recommend_courses), courseItem != null ? courseItem.getBannerPicUri() : null, this.resizeOptions);
        holder.getTextView(R.id.tv_recommend_courses_title).setText(courseItem != null ? courseItem.getTitle() : null);
        holder.getTextView(R.id.tv_recommend_courses_desc).setText(courseItem != null ? courseItem.getShortDesc() : null);
        List masters = courseItem != null ? courseItem.getMasters() : null;
        // The price block is hidden for a null course, a course without promotion text, or a free
        // course.
        if (courseItem == null || TextUtils.isEmpty(courseItem.getPromText()) || courseItem.isFree()) {
            holder.getLinearLayout(R.id.ll_discount_layout).setVisibility(View.GONE);
        } else {
            // An RMB course shows the currency symbol view and the bare price; any other payment
            // type hides the symbol and appends a fixed text suffix to the price.
            if (TextUtils.equals("RMB", courseItem.getPayIn())) {
                holder.getTextView(R.id.tv_discount_symbol).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_discount_price).setText(courseItem.getPrice());
            } else {
                holder.getTextView(R.id.tv_discount_symbol).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_discount_price).setText(courseItem.getPrice() + "积分");
            }
            // The trailing " | " separates the promotion text from the price shown after it.
            holder.getTextView(R.id.tv_discount_prom_text).setText(courseItem.getPromText() + " | ");
            holder.getLinearLayout(R.id.ll_discount_layout).setVisibility(View.VISIBLE);
        }
        // The lecturer label is hidden when the masters list is null or empty.
        if (CollectionUtils.isEmpty(masters)) {
            holder.getTextView(R.id.tv_recommend_label_talent).setVisibility(View.GONE);
        } else {
            TextView talentLabel = holder.getTextView(R.id.tv_recommend_label_talent);
            Integer masterCount = masters != null ? Integer.valueOf(masters.size()) : null;
            if (masterCount == null) {
                Intrinsics.throwNpe();
            }
            Lecturer firstMaster = (Lecturer) masters.get(0);
            // With one master the label is just that name. With more, it is the first name, fixed
            // marker text and the total count, e.g. three masters gives the first name followed by
            // that text and 3.
            talentLabel.setText(masterCount.intValue() > 1 ? firstMaster.getName() + "..等" + masters.size() + "人" : (firstMaster != null ? firstMaster.getName() : null));
            holder.getTextView(R.id.tv_recommend_label_talent).setVisibility(View.VISIBLE);
        }
        String ageRange = courseItem != null ? courseItem.getAgeRange() : null;
        // Null and empty age ranges are both hidden, so the label never shows as a blank chip.
        if (ageRange == null || ageRange.length() == 0) {
            holder.getTextView(R.id.tv_recommend_label_age).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_recommend_label_age).setText(ageRange);
            holder.getTextView(R.id.tv_recommend_label_age).setVisibility(View.VISIBLE);
        }
        // Tags are shown as one text exactly as supplied, with no splitting or formatting.
        if (TextUtils.isEmpty(courseItem != null ? courseItem.getTags() : null)) {
            holder.getTextView(R.id.tv_recommend_label_type).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_recommend_label_type).setText(courseItem != null ? courseItem.getTags() : null);
            holder.getTextView(R.id.tv_recommend_label_type).setVisibility(View.VISIBLE);
        }
        holder.getLinearLayout(R.id.ll_root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taps that come too soon after an earlier one, or that land on a row bound with a
                // null course, are dropped.
                if (!ClickUtils.isFastDoubleClick() && courseItem != null) {
                    RecommendedCoursesListener listener = RecommendedCoursesAdapter.this.getRecommendedCoursesListener();
                    if (listener != null) {
                        listener.onCoursesItemClick(courseItem);
                    }
                }
            }
        });
        // Fires on every bind of a non-null course, including rebinds of a row that was already
        // reported.
        if (!(courseItem == null || this.itemExposureListener == null)) {
            OnContentExposureListener<? super CourseItem> contentExposureListener = this.itemExposureListener;
            if (contentExposureListener != null) {
                contentExposureListener.onExposure(courseItem);
            }
        }
    }
}
