/*
 * Butter Knife binding for the calendar activity: the constructor finds the ll_root_layout view,
 * by default under the window's decor view, and assigns it to the target's llRootLayout field.
 * unbind clears that field and the target reference. A second unbind throws because the target is
 * already null.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseScheduleCalendarActivity_ViewBinding implements Unbinder {
  private CourseScheduleCalendarActivity target;

  @UiThread
  public CourseScheduleCalendarActivity_ViewBinding(CourseScheduleCalendarActivity target) {
    // Uses the activity's decor view as the root, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScheduleCalendarActivity_ViewBinding(CourseScheduleCalendarActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view is
    // not a LinearLayout.
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.llRootLayout = null;
  }
}
