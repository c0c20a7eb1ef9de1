/*
 * Wires CourseListEmptyTableHeaderView to its layout. The constructor looks up each annotated view
 * by id, assigns it to the matching field and hooks the three tab frames to onClicks through
 * debouncing listeners. It keeps those frames so unbind can detach them. unbind reverses this and
 * may run only once per instance; afterwards the target's view fields are null, so the header must
 * not use them.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseListEmptyTableHeaderView_ViewBinding implements Unbinder {
  private CourseListEmptyTableHeaderView target;

  /**
   * These references exist only so unbind can clear the click listeners on the three tab frames.
   */
  private View viewTabSort;
  private View viewTabFilters;
  private View viewTabType;

  @UiThread
  public CourseListEmptyTableHeaderView_ViewBinding(CourseListEmptyTableHeaderView target) {
    // Uses the view itself as the root to search, which suits a view that inflated its own layout.
    this(target, target);
  }

  @UiThread
  public CourseListEmptyTableHeaderView_ViewBinding(final CourseListEmptyTableHeaderView target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail at bind time when an id is missing from the layout or has the
    // wrong view type. Layout edits must therefore keep these ids and types.
    target.tvCourseTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_course_type_content, "field 'tvCourseTypeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_tab_sort, "field 'flTabSort' and method 'onClicks'");
    target.flTabSort = Utils.castView(view, R.id.fl_tab_sort, "field 'flTabSort'", FrameLayout.class);
    viewTabSort = view;
    // Butter Knife's DebouncingOnClickListener drops a click that follows another too quickly, so
    // a double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_filters, "field 'flTabFilters' and method 'onClicks'");
    target.flTabFilters = Utils.castView(view, R.id.fl_tab_filters, "field 'flTabFilters'", FrameLayout.class);
    viewTabFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_type, "field 'flTabType' and method 'onClicks'");
    target.flTabType = Utils.castView(view, R.id.fl_tab_type, "field 'flTabType'", FrameLayout.class);
    viewTabType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvCourseSortContent = Utils.findRequiredViewAsType(source, R.id.tv_course_sort_content, "field 'tvCourseSortContent'", TextView.class);
    target.tvCourseFiltersContent = Utils.findRequiredViewAsType(source, R.id.tv_course_filters_content, "field 'tvCourseFiltersContent'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListEmptyTableHeaderView target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the header from holding views after unbinding; any later use of
    // these fields in the header would hit null.
    target.tvCourseTypeContent = null;
    target.flTabSort = null;
    target.flTabFilters = null;
    target.flTabType = null;
    target.tvCourseSortContent = null;
    target.tvCourseFiltersContent = null;

    // Removing the listeners breaks the link from the tab frames back to the target through the
    // anonymous listener classes.
    viewTabSort.setOnClickListener(null);
    viewTabSort = null;
    viewTabFilters.setOnClickListener(null);
    viewTabFilters = null;
    viewTabType.setOnClickListener(null);
    viewTabType = null;
  }
}
