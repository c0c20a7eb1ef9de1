/*
 * Looks up the title label, the recycler list and the auto-play switch of a CourseMediaView by id
 * and assigns them to its package-visible fields, and unbind nulls them again. CourseMediaView
 * passes its inflated child to ButterKnife.bind as the source, so the ids are searched inside that
 * child. A missing id or a wrong view type makes the constructor throw.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.TitleLabelView;

import me.jalvelix.android.R;

public class CourseMediaView_ViewBinding implements Unbinder {
  private CourseMediaView target;

  @UiThread
  public CourseMediaView_ViewBinding(CourseMediaView target) {
    this(target, target);
  }

  @UiThread
  public CourseMediaView_ViewBinding(CourseMediaView target, View source) {
    this.target = target;

    target.titleLabelView = Utils.findRequiredViewAsType(source, R.id.titleLabelView, "field 'titleLabelView'", TitleLabelView.class);
    target.recyclerViewCourseVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_course_video, "field 'recyclerViewCourseVideo'", RecyclerView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.swc_play, "field 'switchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMediaView target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabelView = null;
    target.recyclerViewCourseVideo = null;
    target.switchCompat = null;
  }
}
