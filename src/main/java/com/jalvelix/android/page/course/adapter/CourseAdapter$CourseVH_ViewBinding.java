/*
 * Binds the single view of a course row to a CourseAdapter.CourseVH and clears it again: the
 * constructor finds the view by id in the row and stores it on the holder, and unbind sets it back
 * to null.
 */
package com.jalvelix.android.page.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseAdapter$CourseVH_ViewBinding implements Unbinder {
  private CourseAdapter.CourseVH target;

  @UiThread
  public CourseAdapter$CourseVH_ViewBinding(CourseAdapter.CourseVH target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.CourseVH target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
