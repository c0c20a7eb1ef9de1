/*
 * Wires the RecyclerView with id ry_series into a CourseListSeriesHeaderView field and clears it
 * again on unbind. Unbinding twice throws IllegalStateException, because target is cleared on the
 * first call.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseListSeriesHeaderView_ViewBinding implements Unbinder {
  private CourseListSeriesHeaderView target;

  @UiThread
  public CourseListSeriesHeaderView_ViewBinding(CourseListSeriesHeaderView target) {
    // With no separate source, the target view itself is searched for the child view.
    this(target, target);
  }

  @UiThread
  public CourseListSeriesHeaderView_ViewBinding(CourseListSeriesHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks ry_series or holds a view of
    // another type, naming the field in its message.
    target.rySeries = Utils.findRequiredViewAsType(source, R.id.ry_series, "field 'rySeries'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListSeriesHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rySeries = null;
  }
}
