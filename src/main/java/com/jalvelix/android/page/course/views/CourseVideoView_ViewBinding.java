/*
 * Connects CourseVideoView's view fields to the children of the given source by id, and routes
 * clicks on the toggle layout and the comment-count text to the view's onClicks. Each required
 * lookup throws with a message naming the field if the id is missing or the view has the wrong
 * type, so the layout must contain all nine views. unbind clears every field and both listeners;
 * the two child references are kept only so their listeners can be removed at that point.
 */
package com.jalvelix.android.page.course.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseVideoView_ViewBinding<T extends CourseVideoView> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View toggleView;

  private View commentCountView;

  public CourseVideoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_toggle, "field 'llToggleLayout' and method 'onClicks'");
    target.llToggleLayout = Utils.castView(view, R.id.fl_toggle, "field 'llToggleLayout'", LinearLayout.class);
    toggleView = view;
    // The debouncing listener ignores a click that arrives before the re-enable posted after the
    // previous click has run, so a rapid double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvCourseFree = Utils.findRequiredViewAsType(source, R.id.tv_course_free, "field 'tvCourseFree'", TextView.class);
    target.tvCommentExpandable = Utils.findRequiredViewAsType(source, R.id.tv_comment_expandable, "field 'tvCommentExpandable'", TextView.class);
    target.recyclerViewCourseVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_course_video, "field 'recyclerViewCourseVideo'", RecyclerView.class);
    target.ivCommentExpandableIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_expandable, "field 'ivCommentExpandableIcon'", ImageView.class);
    target.tvCourseLecturerDesc = Utils.findRequiredViewAsType(source, R.id.text_course_lecturer_desc, "field 'tvCourseLecturerDesc'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.text_course_title, "field 'tvCourseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_comment_count, "field 'tvCourseCommentCount' and method 'onClicks'");
    target.tvCourseCommentCount = Utils.castView(view, R.id.tv_course_comment_count, "field 'tvCourseCommentCount'", TextView.class);
    commentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCoursePrice = null;
    target.llToggleLayout = null;
    target.tvCourseFree = null;
    target.tvCommentExpandable = null;
    target.recyclerViewCourseVideo = null;
    target.ivCommentExpandableIcon = null;
    target.tvCourseLecturerDesc = null;
    target.tvCourseTitle = null;
    target.tvCourseCommentCount = null;

    // Removing the listeners stops the child views from calling onClicks on the released target.
    toggleView.setOnClickListener(null);
    toggleView = null;
    commentCountView.setOnClickListener(null);
    commentCountView = null;

    this.target = null;
  }
}
