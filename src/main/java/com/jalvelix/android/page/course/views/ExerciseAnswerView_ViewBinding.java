/*
 * ButterKnife binding for ExerciseAnswerView. The constructor looks up four child views by id in
 * the source view and assigns them to the target's fields, and unbind sets them back to null.
 */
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

public class ExerciseAnswerView_ViewBinding implements Unbinder {
  private ExerciseAnswerView target;

  @UiThread
  public ExerciseAnswerView_ViewBinding(ExerciseAnswerView target) {
    // Searches the target itself, which works because onFinishInflate inflates the layout into the
    // card before binding.
    this(target, target);
  }

  @UiThread
  public ExerciseAnswerView_ViewBinding(ExerciseAnswerView target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type; the quoted field name appears in that
    // error.
    target.ivVoiceAnim = Utils.findRequiredViewAsType(source, R.id.iv_voice_anim, "field 'ivVoiceAnim'", ImageView.class);
    target.tvCourseAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_num, "field 'tvCourseAnswerNum'", TextView.class);
    target.ryCourseAnswer = Utils.findRequiredViewAsType(source, R.id.ry_course_answer, "field 'ryCourseAnswer'", RecyclerView.class);
    target.tvCourseAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_title, "field 'tvCourseAnswerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseAnswerView target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVoiceAnim = null;
    target.tvCourseAnswerNum = null;
    target.ryCourseAnswer = null;
    target.tvCourseAnswerTitle = null;
  }
}
