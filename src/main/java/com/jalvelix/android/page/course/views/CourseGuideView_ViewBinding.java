/*
 * Connects the @BindView fields of CourseGuideView to views in its layout with ButterKnife and
 * clears them again. The constructor looks up each id under source and assigns the typed view to
 * the matching target field. unbind nulls those fields and the stored target, so this binding no
 * longer holds the view hierarchy.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.TagViewFlowLayout;

import me.jalvelix.android.R;

public class CourseGuideView_ViewBinding implements Unbinder {
  private CourseGuideView target;

  @UiThread
  public CourseGuideView_ViewBinding(CourseGuideView target) {
    // The one-argument form uses the view itself as the search root, for a CourseGuideView that
    // has inflated its own layout.
    this(target, target);
  }

  @UiThread
  public CourseGuideView_ViewBinding(CourseGuideView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the requested type, and the
    // quoted text names the field in that error. A layout missing any of these nine ids therefore
    // fails at bind time.
    target.tvCoursePriceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_course_price_discount, "field 'tvCoursePriceDiscount'", TextView.class);
    target.tvCourseGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_guide_title, "field 'tvCourseGuideTitle'", TextView.class);
    target.tvCoursePriceTextUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_guide_integral_unit, "field 'tvCoursePriceTextUnit'", TextView.class);
    target.flowCourseGuideLayout = Utils.findRequiredViewAsType(source, R.id.flow_course_guide_layout, "field 'flowCourseGuideLayout'", TagViewFlowLayout.class);
    target.tvCoursePriceTimeLine = Utils.findRequiredViewAsType(source, R.id.text_course_price_time, "field 'tvCoursePriceTimeLine'", TextView.class);
    target.tvCoursePeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_course_guide_people, "field 'tvCoursePeopleCount'", TextView.class);
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llPriceLayout'", ViewGroup.class);
    target.mOriginalPriceText = Utils.findRequiredViewAsType(source, R.id.text_course_price_original, "field 'mOriginalPriceText'", TextView.class);
    target.tvCoursePriceText = Utils.findRequiredViewAsType(source, R.id.tv_course_guide_integral, "field 'tvCoursePriceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseGuideView target = this.target;
    // Unbinding works only once: target is cleared before the fields, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoursePriceDiscount = null;
    target.tvCourseGuideTitle = null;
    target.tvCoursePriceTextUnit = null;
    target.flowCourseGuideLayout = null;
    target.tvCoursePriceTimeLine = null;
    target.tvCoursePeopleCount = null;
    target.llPriceLayout = null;
    target.mOriginalPriceText = null;
    target.tvCoursePriceText = null;
  }
}
