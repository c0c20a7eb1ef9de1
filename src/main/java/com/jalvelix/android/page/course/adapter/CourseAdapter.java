/*
 * Supplies a RecyclerView with exactly one row inflated from the course layout, with no backing
 * data. Binding sets nothing, so the row shows the layout exactly as inflated.
 */
package com.jalvelix.android.page.course.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.ButterKnifeViewHolder;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class CourseAdapter extends RecyclerView.Adapter {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a CourseVH for every view type.
        bindCourseHolder((CourseVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so onBindViewHolder is only ever asked for position 0.
        return 1;
    }

    @Inject
    public CourseAdapter() {}

    public CourseVH createCourseHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
        return new CourseVH(rootView);
    }

    public void bindCourseHolder(CourseVH holder, int position) {
    }

    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to its
     * adapter. Its view field is assigned by CourseAdapter$CourseVH_ViewBinding.
     */
    public class CourseVH extends ButterKnifeViewHolder {
        @BindView(R.id.view)
        View view;

        CourseVH(View itemView) {
            super(itemView);
        }
    }
}
