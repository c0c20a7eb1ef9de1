/*
 * Shows the courses other parents are studying, using the shared discovery section layout.
 * initView sets the heading, a vertical linear layout and a DiscoverCourseAdapter, and setCourses
 * later replaces the adapter's items.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.home.adapter.DiscoverCourseAdapter;

import java.util.List;

/**
 * 发现页 - 别人家的家长都在学
 *
 * @description Discovery Page - Parents daily listen
 */

public class DiscoveryParentsView extends BaseDiscoverView {

    private DiscoverCourseAdapter adapter;

    public DiscoveryParentsView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        tvLabelTitle.setText("别人家的家长都在学");
        adapter = new DiscoverCourseAdapter(context);
        ryDiscoverDaily.setLayoutManager(LayoutManagers.linear().createLayoutManager(context));
        ryDiscoverDaily.setAdapter(adapter);
    }
    /**
     * Requires initView to have run first, since the adapter is only created there.
     */
    public void setCourses(List<CourseInfo> courses) {
        adapter.setItems(courses);
    }
}
