/*
 * Binds the rows of a course-series recycler list. Each item is cast to CourseSerial, and only its
 * banner picture goes to the image view of a fixed row layout, with no resize options.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.home.course.CourseSerial;

import me.jalvelix.android.R;

public class CourseSeriesAdapter extends ConvertRecyclerAdapter {

    public CourseSeriesAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_course_series;
    }

    @Override
    public void onBindViewHolder(final ViewFinder holder, final Object data, final int position) {
        bindSeries(holder, (CourseSerial) data, position);
    }

    /**
     * There is no null check here, so a null serial throws NullPointerException at getBannerPic.
     */
    public void bindSeries(ViewFinder holder, CourseSerial serial, int position) {
        loadHalfImage(holder.getSimpleDraweeView(R.id.img_series), serial.getBannerPic(), null);
    }

}
