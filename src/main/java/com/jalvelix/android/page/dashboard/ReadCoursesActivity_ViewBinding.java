/*
 * Connects the btn_import_it_now button to ReadCoursesActivity.importCourse, looking it up in the
 * given root view or in the decor view. The button is kept in importCourseView so that unbind can
 * remove the click listener. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.jalvelix.android.page.dashboard;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public final class ReadCoursesActivity_ViewBinding implements Unbinder {
  private ReadCoursesActivity target;

  private View importCourseView;

  @UiThread
  public ReadCoursesActivity_ViewBinding(ReadCoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadCoursesActivity_ViewBinding(final ReadCoursesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_import_it_now, "method 'importCourse'");
    importCourseView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too closely, so a quick
    // double tap reaches importCourse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.importCourse(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReadCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener lets go of the anonymous listener that holds the activity.
    importCourseView.setOnClickListener(null);
    importCourseView = null;
  }
}
