/*
 * Butter Knife binding that fills the activity's progressWheel and flRootWeb from its view tree,
 * and clears both fields on unbind.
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

public class CourseVideoWebActivity_ViewBinding implements Unbinder {
  private CourseVideoWebActivity target;

  @UiThread
  public CourseVideoWebActivity_ViewBinding(CourseVideoWebActivity target) {
    // The window's decor view is used as the root to search for both views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVideoWebActivity_ViewBinding(CourseVideoWebActivity target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.flRootWeb = Utils.findRequiredViewAsType(source, R.id.fl_root_web, "field 'flRootWeb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoWebActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.flRootWeb = null;
  }
}
