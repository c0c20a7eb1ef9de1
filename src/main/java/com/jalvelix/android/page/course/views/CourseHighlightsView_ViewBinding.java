/*
 * Assigns the six @BindView fields of CourseHighlightsView from ids under a source view with
 * ButterKnife; unbind clears them along with the stored target.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseHighlightsView_ViewBinding implements Unbinder {
  private CourseHighlightsView target;

  @UiThread
  public CourseHighlightsView_ViewBinding(CourseHighlightsView target) {
    // Passing the target as the source searches the view's own inflated children.
    this(target, target);
  }

  @UiThread
  public CourseHighlightsView_ViewBinding(CourseHighlightsView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or its view has a different type, with the
    // quoted field name in the error.
    target.llCourseHighlightsContent = Utils.findRequiredViewAsType(source, R.id.ll_course_highlights_content, "field 'llCourseHighlightsContent'", LinearLayout.class);
    target.scCourseHighlightsCurriculum = Utils.findRequiredViewAsType(source, R.id.sc_course_highlights_curriculum, "field 'scCourseHighlightsCurriculum'", TextView.class);
    target.tvCourseHighlightsClassStat = Utils.findRequiredViewAsType(source, R.id.tv_course_highlights_class_stat, "field 'tvCourseHighlightsClassStat'", TextView.class);
    target.scCourseHighlightsAge = Utils.findRequiredViewAsType(source, R.id.sc_course_highlights_age, "field 'scCourseHighlightsAge'", TextView.class);
    target.scCourseHighlightsAid = Utils.findRequiredViewAsType(source, R.id.sc_course_highlights_aid, "field 'scCourseHighlightsAid'", TextView.class);
    target.llHighlightsGroup = Utils.findRequiredViewAsType(source, R.id.ll_highlights_group, "field 'llHighlightsGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHighlightsView target = this.target;
    // target is nulled before the fields, so a second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCourseHighlightsContent = null;
    target.scCourseHighlightsCurriculum = null;
    target.tvCourseHighlightsClassStat = null;
    target.scCourseHighlightsAge = null;
    target.scCourseHighlightsAid = null;
    target.llHighlightsGroup = null;
  }
}
