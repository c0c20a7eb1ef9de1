/*
 * Binds CourseTabLayoutView's views, tab click handlers and string resources for ButterKnife, and
 * undoes the view bindings on unbind. Each of the three tab containers gets a debouncing listener
 * that forwards to onTabClick, and its view is kept so unbind can detach that listener.
 * Resource-backed fields are read straight from Resources and are not cleared on unbind.
 */
package com.jalvelix.android.page.home.view;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseTabLayoutView_ViewBinding implements Unbinder {
  private CourseTabLayoutView target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewTabSort;

  private View viewTabType;

  private View viewTabFilters;

  @UiThread
  public CourseTabLayoutView_ViewBinding(CourseTabLayoutView target) {
    this(target, target);
  }

  @UiThread
  public CourseTabLayoutView_ViewBinding(final CourseTabLayoutView target, View source) {
    this.target = target;

    View view;
    target.mTypeIndicatorImage = Utils.findRequiredViewAsType(source, R.id.img_course_filter_indicator_type, "field 'mTypeIndicatorImage'", ImageView.class);
    target.tvSortContent = Utils.findRequiredViewAsType(source, R.id.tv_course_sort_content, "field 'tvSortContent'", TextView.class);
    // Looked up as a plain view first so the same instance serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fl_tab_sort, "field 'flTabSort' and method 'onTabClick'");
    target.flTabSort = Utils.castView(view, R.id.fl_tab_sort, "field 'flTabSort'", FrameLayout.class);
    viewTabSort = view;
    // ButterKnife's debouncing listener filters repeated taps before onTabClick, which applies its
    // own ClickUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.tvTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_course_type_content, "field 'tvTypeContent'", TextView.class);
    target.mComplexIndicatorImage = Utils.findRequiredViewAsType(source, R.id.img_course_filter_indicator_complex, "field 'mComplexIndicatorImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_tab_type, "field 'flTabType' and method 'onTabClick'");
    target.flTabType = Utils.castView(view, R.id.fl_tab_type, "field 'flTabType'", FrameLayout.class);
    viewTabType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.tvComplexContent = Utils.findRequiredViewAsType(source, R.id.tv_course_filters_content, "field 'tvComplexContent'", CheckedTextView.class);
    target.mPanelDivider = Utils.findRequiredView(source, R.id.line_courses_filter_divider, "field 'mPanelDivider'");
    target.mSortIndicatorImage = Utils.findRequiredViewAsType(source, R.id.img_course_filter_indicator_sort, "field 'mSortIndicatorImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_tab_filters, "field 'flTabFilters' and method 'onTabClick'");
    target.flTabFilters = Utils.castView(view, R.id.fl_tab_filters, "field 'flTabFilters'", FrameLayout.class);
    viewTabFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });

    // Arrays and strings are not views, so they come from the source view's context resources.
    Resources res = source.getContext().getResources();
    target.filterSortOptions = res.getStringArray(R.array.course_tabs_filter_sort);
    target.filterTypeOptions = res.getStringArray(R.array.course_tabs_filter_class);
    target.filterTypeDef = res.getString(R.string.label_main_courses_filter_type);
    target.filterSortDef = res.getString(R.string.label_main_courses_filter_sort);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTabLayoutView target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeIndicatorImage = null;
    target.tvSortContent = null;
    target.flTabSort = null;
    target.tvTypeContent = null;
    target.mComplexIndicatorImage = null;
    target.flTabType = null;
    target.tvComplexContent = null;
    target.mPanelDivider = null;
    target.mSortIndicatorImage = null;
    target.flTabFilters = null;

    // Removing the listeners drops the anonymous classes that hold the target view.
    viewTabSort.setOnClickListener(null);
    viewTabSort = null;
    viewTabType.setOnClickListener(null);
    viewTabType = null;
    viewTabFilters.setOnClickListener(null);
    viewTabFilters = null;
  }
}
