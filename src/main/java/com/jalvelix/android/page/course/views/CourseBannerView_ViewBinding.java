/*
 * Looks up the three banner child views by id and assigns them to a CourseBannerView's fields,
 * then clears them again on unbind. Each lookup is required, so a layout that lacks any of the ids
 * fails when this object is built instead of leaving a null field.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CourseBannerView_ViewBinding implements Unbinder {
    private CourseBannerView target;

    @UiThread
    public CourseBannerView_ViewBinding(CourseBannerView target) {
        // Uses the view itself as the root to search, which fits a view that inflated its own
        // layout.
        this(target, target);
    }

    @UiThread
    public CourseBannerView_ViewBinding(CourseBannerView target, View source) {
        this.target = target;

        target.tvCourseDetailPlay = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_play, "field 'tvCourseDetailPlay'", TextView.class);
        target.imgCourseDetailBanner = Utils.findRequiredViewAsType(source, R.id.img_course_detail_banner, "field 'imgCourseDetailBanner'", SimpleDraweeView.class);
        target.flBannerLayout = Utils.findRequiredViewAsType(source, R.id.fl_banner_layout, "field 'flBannerLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseBannerView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseDetailPlay = null;
        target.imgCourseDetailBanner = null;
        target.flBannerLayout = null;
    }
}
