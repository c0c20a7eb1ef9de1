/*
 * Looks up the star container and the title text of a CourseRatingView by id and assigns them to
 * its package-visible fields; unbind clears them again. The stars are added to that container
 * later, so this lookup has to happen before they are built. A missing id makes the constructor
 * throw.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseRatingView_ViewBinding implements Unbinder {
  private CourseRatingView target;

  @UiThread
  public CourseRatingView_ViewBinding(CourseRatingView target) {
    this(target, target);
  }

  @UiThread
  public CourseRatingView_ViewBinding(CourseRatingView target, View source) {
    this.target = target;

    target.llRatingLayout = Utils.findRequiredViewAsType(source, R.id.ll_rating_layout, "field 'llRatingLayout'", LinearLayout.class);
    target.tvRatingTitle = Utils.findRequiredViewAsType(source, R.id.tv_rating_title, "field 'tvRatingTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRatingView target = this.target;
    // Clearing the target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRatingLayout = null;
    target.tvRatingTitle = null;
  }
}
