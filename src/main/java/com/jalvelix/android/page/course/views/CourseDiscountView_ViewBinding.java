/*
 * Finds the discount title and icon views by id and stores them in a CourseDiscountView, then
 * clears them on unbind. Both lookups are required, so a layout missing either id fails when this
 * object is built.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CourseDiscountView_ViewBinding implements Unbinder {
    private CourseDiscountView target;

    @UiThread
    public CourseDiscountView_ViewBinding(CourseDiscountView target) {
        // The view acts as its own search root.
        this(target, target);
    }

    @UiThread
    public CourseDiscountView_ViewBinding(CourseDiscountView target, View source) {
        this.target = target;

        target.tvCourseDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_discount_title, "field 'tvCourseDiscountTitle'", TextView.class);
        target.imgCourseDiscount = Utils.findRequiredViewAsType(source, R.id.img_course_discount, "field 'imgCourseDiscount'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDiscountView target = this.target;
        // Throws if unbind has already run, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseDiscountTitle = null;
        target.imgCourseDiscount = null;
    }
}
