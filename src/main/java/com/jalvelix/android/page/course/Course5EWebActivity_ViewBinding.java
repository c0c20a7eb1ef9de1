/*
 * Binds the root web container and progress wheel of a Course5EWebActivity from a view, by default
 * the window's decor view, and clears both fields on unbind.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class Course5EWebActivity_ViewBinding implements Unbinder {
  private Course5EWebActivity target;

  @UiThread
  public Course5EWebActivity_ViewBinding(Course5EWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Course5EWebActivity_ViewBinding(Course5EWebActivity target, View source) {
    this.target = target;

    // Both ids are required; findRequiredViewAsType fails when a view is missing or has another
    // type.
    target.flRootWeb = Utils.findRequiredViewAsType(source, R.id.fl_root_web, "field 'flRootWeb'", FrameLayout.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Course5EWebActivity target = this.target;
    // A second unbind throws because the first call dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRootWeb = null;
    target.progressWheel = null;
  }
}
