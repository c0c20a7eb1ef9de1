/*
 * Looks up the empty-state text, the recycler list and the title label of a CourseRecommendedView
 * by id and assigns them to its package-visible fields, and unbind nulls them again. All three are
 * required lookups, so a missing id or a wrong view type makes the constructor throw. The view's
 * initView uses these fields, so this binding has to be in place before it runs.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.TitleLabelView;

import me.jalvelix.android.R;

public class CourseRecommendedView_ViewBinding implements Unbinder {
  private CourseRecommendedView target;

  @UiThread
  public CourseRecommendedView_ViewBinding(CourseRecommendedView target) {
    this(target, target);
  }

  @UiThread
  public CourseRecommendedView_ViewBinding(CourseRecommendedView target, View source) {
    this.target = target;

    target.tvEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tv_empty_layout, "field 'tvEmptyLayout'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleLabelView = Utils.findRequiredViewAsType(source, R.id.titleLabelView, "field 'titleLabelView'", TitleLabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecommendedView target = this.target;
    // The target doubles as the "still bound" flag, so a repeated unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyLayout = null;
    target.recyclerView = null;
    target.titleLabelView = null;
  }
}
