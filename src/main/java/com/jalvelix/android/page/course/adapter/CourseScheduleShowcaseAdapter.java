/*
 * Shows schedule cards, each with the schedule's name, subtitle, a registration count label and a
 * banner image. The layout depends on the view type. The first row gets a top margin and extra top
 * padding, so the list starts with a gap. Banners load through the Fresco helper with a scaled URI
 * and resize options fixed when the adapter is built.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.course.Schedule;
import com.jalvelix.android.utils.DensityUtils;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class CourseScheduleShowcaseAdapter extends ConvertRecyclerAdapter<Schedule> {

    /**
     * Decode size for banners: 361 by 132 dp converted to pixels for the constructor's context,
     * shared by every row.
     */
    private ResizeOptions bannerOptions;

    @Inject
    public CourseScheduleShowcaseAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
        bannerOptions = new ResizeOptions(DensityUtils.dpToPx(context, 361), DensityUtils.dpToPx(context, 132));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // View type 1 picks the first layout; any other type, including 0, picks the alternate
        // one.
        return viewType == 1 ? R.layout.item_course_schedule_show_case
                : R.layout.item_course_schedule_show_case_plan_b;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Schedule item, int position) {
        bindSchedule(finder, item, position);
    }

    public void bindSchedule(ViewFinder finder, Schedule item, int position) {
        finder.getTextView(R.id.tv_course_schedule_name).setText(item.getName());
        finder.getTextView(R.id.tv_course_schedule_title).setText(item.getSubTitle());
        finder.getTextView(R.id.tv_course_schedule_count)
                .setText("已有" + item.getRegisterCount() + "人参加");
        // Fresh LayoutParams and padding are set on the root on every bind, replacing whatever a
        // recycled row had. Position 0 gets a 10 dp top margin and 8 dp top and bottom padding.
        // Other rows get no margin and only 8 dp bottom padding. Both cases get 10 dp side
        // padding.
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            rootLayoutParams.setMargins(0, DensityUtils.dpToPx(context, 10), 0, 0);
            finder.getRootView().setPadding(DensityUtils.dpToPx(context, 10), DensityUtils.dpToPx(context, 8), DensityUtils.dpToPx
                    (context,
                            10), DensityUtils.dpToPx(context, 8));
        } else {
            rootLayoutParams.setMargins(0, 0, 0, 0);
            finder.getRootView().setPadding(DensityUtils.dpToPx(context, 10), 0, DensityUtils.dpToPx(context, 10), DensityUtils.dpToPx(context, 8));
        }
        finder.getRootView().setLayoutParams(rootLayoutParams);
        FrescoLoadHelper helper = ImageLoaderUtils.getFrescoHelper();
        // The banner field goes through StringUtils.toNonNullString before being scaled in FILL
        // mode, and every card reuses the shared bannerOptions.
        helper.loadUriWithOptions(finder.getSimpleDraweeView(R.id.image_course_schedule_bg), helper.getScaledUri(StringUtils
                .toNonNullString(item.getBannerPic()), ImageLoadHelper.SizeMode.FILL), bannerOptions);
    }
}
