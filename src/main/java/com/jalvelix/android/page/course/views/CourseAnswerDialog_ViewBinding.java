package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Binds the dialog's four views from a source view, and nulls them again in unbind.
 */
public class CourseAnswerDialog_ViewBinding implements Unbinder {
  private CourseAnswerDialog target;

  @UiThread
  public CourseAnswerDialog_ViewBinding(CourseAnswerDialog target) {
    // Lookups go through the window's decor view, so the dialog content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAnswerDialog_ViewBinding(CourseAnswerDialog target, View source) {
    this.target = target;

    // rlRoot is the view the dialog posts the delayed next question on.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivVoiceAnim = Utils.findRequiredViewAsType(source, R.id.iv_voice_anim, "field 'ivVoiceAnim'", ImageView.class);
    target.tvCourseAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_title, "field 'tvCourseAnswerTitle'", TextView.class);
    target.ryCourseAnswerContent = Utils.findRequiredViewAsType(source, R.id.rc_course_answer_content, "field 'ryCourseAnswerContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnswerDialog target = this.target;
    // A second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ivVoiceAnim = null;
    target.tvCourseAnswerTitle = null;
    target.ryCourseAnswerContent = null;
  }
}
