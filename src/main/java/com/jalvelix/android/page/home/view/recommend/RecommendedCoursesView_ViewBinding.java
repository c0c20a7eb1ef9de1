package com.jalvelix.android.page.home.view.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Assigns RecommendedCoursesView's single RecyclerView field from the source by id, failing
 * through Utils when it is missing or has the wrong type. The one-argument constructor uses the
 * target as its own source. unbind nulls the field and the stored target, so a second call throws
 * IllegalStateException.
 */
public class RecommendedCoursesView_ViewBinding implements Unbinder {
    private RecommendedCoursesView target;

    @UiThread
    public RecommendedCoursesView_ViewBinding(RecommendedCoursesView target) {
        this(target, target);
    }

    @UiThread
    public RecommendedCoursesView_ViewBinding(RecommendedCoursesView target, View source) {
        this.target = target;

        target.ryRecommendCourses = Utils.findRequiredViewAsType(source, R.id.ry_recommend_courses, "field 'ryRecommendCourses'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendedCoursesView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ryRecommendCourses = null;
    }
}
