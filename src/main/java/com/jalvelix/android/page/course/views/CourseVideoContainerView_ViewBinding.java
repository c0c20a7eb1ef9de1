/*
 * Connects the view to its layout: the required gsy_video child is stored in normalVideoView, and
 * clicks on the root view go to onClick through a debouncing listener. unbind clears both and may
 * run only once.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseVideoContainerView_ViewBinding implements Unbinder {
  private CourseVideoContainerView target;

  private View sourceView;

  @UiThread
  public CourseVideoContainerView_ViewBinding(CourseVideoContainerView target) {
    this(target, target);
  }

  @UiThread
  public CourseVideoContainerView_ViewBinding(final CourseVideoContainerView target,
      View source) {
    this.target = target;

    View view;
    // Fails when the layout has no gsy_video view, or when that view is not a CourseGsyVideoView.
    target.normalVideoView = Utils.findRequiredViewAsType(source, R.id.gsy_video, "field 'normalVideoView'", CourseGsyVideoView.class);
    view = source;
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoContainerView target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalVideoView = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
