/*
 * Binds CourseItem entries into the platform's two-line list row, with the title in text1 and the
 * short description in text2. BaseListAdapter holds the items and supplies getItem, while this
 * class only creates the holders and fills them. The injected Context goes straight to the base
 * class.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.BaseListAdapter;
import com.jalvelix.android.model.biz.user.CourseItem;

import javax.inject.Inject;

/**
 * The user's courses, one two-line row each: the course title and its short description.
 */
public class CoursesAdapter extends BaseListAdapter<CourseItem, CoursesAdapter.CourseVH> {

    /**
     * Looks up the two text views once per row, so binding does no further view lookups.
     */
    static class CourseVH extends RecyclerView.ViewHolder {

        final TextView name;
        final TextView desc;

        CourseVH(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            desc = itemView.findViewById(android.R.id.text2);
        }
    }

    @Inject
    public CoursesAdapter(Context context) {
        super(context);
    }

    @Override
    public CourseVH createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new CourseVH(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void bindItem(CourseVH holder, int position) {
        // A null item sets both lines to empty text, so a recycled row does not keep the previous
        // course.
        CourseItem course = getItem(position);
        holder.name.setText(course != null ? course.getTitle() : "");
        holder.desc.setText(course != null ? course.getShortDesc() : "");
    }
}
