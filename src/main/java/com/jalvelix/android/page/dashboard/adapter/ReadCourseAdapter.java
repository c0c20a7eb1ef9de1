package com.jalvelix.android.page.dashboard.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter;
import com.jalvelix.android.model.biz.course.ReadCourse;
import com.jalvelix.android.utils.ClickUtils;

import javax.inject.Inject;

/**
 * Courses on the user's shelf, one title per row. A tap selects the course, a long press asks to
 * remove it.
 */
public class ReadCourseAdapter extends SyntheticRecyclerAdapter<ReadCourse, ReadCourseAdapter.CourseVH> {

    /**
     * Long press on a shelved course; returns true when the press was handled.
     */
    public interface OnCourserLongClick {
        boolean courseLongClick(@Nullable ReadCourse readCourse, int position);
    }

    static class CourseVH extends RecyclerView.ViewHolder {

        final TextView title;

        CourseVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }

    private OnCourserLongClick longClickListener;

    @Inject
    public ReadCourseAdapter() {
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected CourseVH onCreateItemViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        return new CourseVH(itemView);
    }

    @Override
    protected void onBindItemViewHolder(CourseVH holder, final int position) {
        final ReadCourse course = getItem(position);
        holder.title.setText(course != null ? course.getTitle() : "");
        holder.itemView.setOnClickListener(v -> {
            if (!ClickUtils.isFastDoubleClick() && itemClickListener != null) {
                itemClickListener.onItemClick(course);
            }
        });
        holder.itemView.setOnLongClickListener(v ->
                longClickListener != null && longClickListener.courseLongClick(course, position));
    }

    @Override
    protected boolean attachedToRecyclerViewOn(@Nullable RecyclerView recyclerView) {
        // The shelf is paged.
        return true;
    }

    /**
     * Removes the item at a data position; positions outside the list are ignored.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < getDataSize()) {
            removeItemAt(position);
        }
    }

    public void setOnLongClick(OnCourserLongClick listener) {
        this.longClickListener = listener;
    }
}
