package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Fills CourseAllCommentView's three bound views from a source view, and nulls them again in
 * unbind.
 */
public class CourseAllCommentView_ViewBinding implements Unbinder {
  private CourseAllCommentView target;

  @UiThread
  public CourseAllCommentView_ViewBinding(CourseAllCommentView target) {
    // The view is its own layout root, so it is also the lookup source.
    this(target, target);
  }

  @UiThread
  public CourseAllCommentView_ViewBinding(CourseAllCommentView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must match these field types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCommentsTitle = Utils.findRequiredViewAsType(source, R.id.tv_comments_title, "field 'tvCommentsTitle'", TextView.class);
    target.ivCourseCommentClose = Utils.findRequiredViewAsType(source, R.id.iv_course_comment_close, "field 'ivCourseCommentClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAllCommentView target = this.target;
    // A second unbind fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCommentsTitle = null;
    target.ivCourseCommentClose = null;
  }
}
