/*
 * Binds CourseBottomMenuBar by finding its six child views by id, which must exist with the right
 * types, and copying four labels from the view context's string resources into its fields. unbind
 * clears only the view fields, so the strings stay set on the bar after unbinding.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseBottomMenuBar_ViewBinding implements Unbinder {
    private CourseBottomMenuBar target;

    @UiThread
    public CourseBottomMenuBar_ViewBinding(CourseBottomMenuBar target) {
        // The bar is both the target and the search root, since it inflated its own layout.
        this(target, target);
    }

    @UiThread
    public CourseBottomMenuBar_ViewBinding(CourseBottomMenuBar target, View source) {
        this.target = target;

        target.tvCourseMenuFavor = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_favor, "field 'tvCourseMenuFavor'", TextView.class);
        target.ivShareIconTips = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'ivShareIconTips'", ImageView.class);
        target.tvCourseMenuJoin = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_join, "field 'tvCourseMenuJoin'", TextView.class);
        target.tvCourseMenuConsult = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_consult, "field 'tvCourseMenuConsult'", TextView.class);
        target.tvCourseMenuComment = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_comment, "field 'tvCourseMenuComment'", TextView.class);
        target.tvCourseMenuShare = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_share, "field 'tvCourseMenuShare'", TextView.class);
        // The strings come from the source view's context resources, so they follow that context's
        // locale and configuration at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.payStr = res.getString(R.string.text_course_pay);
        target.joinStr = res.getString(R.string.text_course_join);
        target.joinedStr = res.getString(R.string.text_course_joined);
        target.payedStr = res.getString(R.string.text_course_payed);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseBottomMenuBar target = this.target;
        // Unbinding twice throws, because the first call sets target to null; the local copy lets
        // the fields still be cleared after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseMenuFavor = null;
        target.ivShareIconTips = null;
        target.tvCourseMenuJoin = null;
        target.tvCourseMenuConsult = null;
        target.tvCourseMenuComment = null;
        target.tvCourseMenuShare = null;
    }
}
