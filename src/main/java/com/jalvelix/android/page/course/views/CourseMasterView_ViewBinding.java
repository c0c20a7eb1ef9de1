/*
 * Binds five views of a CourseMasterView by id from a source view hierarchy and assigns them to
 * the target's package-visible fields. Four of them (the lecturer avatar, lecturer name, lecturer
 * title and comment count) are also wired to the target's onClicks through debouncing click
 * listeners. The constructor must run once the layout holding these ids exists, because every
 * lookup is a required one that throws if the view is missing or has the wrong type. unbind undoes
 * it all: it drops the target, nulls its fields and removes the listeners, and a second call
 * throws.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CourseMasterView_ViewBinding implements Unbinder {
  private CourseMasterView target;

  /**
   * Raw clickable views are kept here, separate from the target's typed fields, so unbind can
   * still reach them to detach listeners after those fields are nulled.
   */
  private View viewImgCourseLecturerAvatar;

  private View viewTextCourseLecturerName;

  private View viewTvCourseCommentCount;

  private View viewTextCourseLecturerTitle;

  @UiThread
  public CourseMasterView_ViewBinding(CourseMasterView target) {
    // With a single argument the target view itself is the root that every id is searched in.
    this(target, target);
  }

  @UiThread
  public CourseMasterView_ViewBinding(final CourseMasterView target, View source) {
    this.target = target;

    View view;
    target.textCourseTitle = Utils.findRequiredViewAsType(source, R.id.text_course_title, "field 'textCourseTitle'", TextView.class);
    // The description string ends up in the exception message when the id cannot be found, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.img_course_lecturer_avatar, "field 'imgCourseLecturerAvatar' and method 'onClicks'");
    target.imgCourseLecturerAvatar = Utils.castView(view, R.id.img_course_lecturer_avatar, "field 'imgCourseLecturerAvatar'", SimpleDraweeView.class);
    viewImgCourseLecturerAvatar = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself,
    // so a rapid double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler; the clicked view is passed so onClicks can tell them
        // apart by id.
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_course_lecturer_name, "field 'textCourseLecturerName' and method 'onClicks'");
    target.textCourseLecturerName = Utils.castView(view, R.id.text_course_lecturer_name, "field 'textCourseLecturerName'", TextView.class);
    viewTextCourseLecturerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_comment_count, "field 'tvCourseCommentCount' and method 'onClicks'");
    target.tvCourseCommentCount = Utils.castView(view, R.id.tv_course_comment_count, "field 'tvCourseCommentCount'", TextView.class);
    viewTvCourseCommentCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_course_lecturer_title, "field 'textCourseLecturerTitle' and method 'onClicks'");
    target.textCourseLecturerTitle = Utils.castView(view, R.id.text_course_lecturer_title, "field 'textCourseLecturerTitle'", TextView.class);
    viewTextCourseLecturerTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMasterView target = this.target;
    // The target reference works as the "still bound" flag, so a repeated unbind fails here
    // instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCourseTitle = null;
    target.imgCourseLecturerAvatar = null;
    target.textCourseLecturerName = null;
    target.tvCourseCommentCount = null;
    target.textCourseLecturerTitle = null;

    // The anonymous listeners capture the target, so they are cleared to stop the views from
    // keeping it reachable.
    viewImgCourseLecturerAvatar.setOnClickListener(null);
    viewImgCourseLecturerAvatar = null;
    viewTextCourseLecturerName.setOnClickListener(null);
    viewTextCourseLecturerName = null;
    viewTvCourseCommentCount.setOnClickListener(null);
    viewTvCourseCommentCount = null;
    viewTextCourseLecturerTitle.setOnClickListener(null);
    viewTextCourseLecturerTitle = null;
  }
}
