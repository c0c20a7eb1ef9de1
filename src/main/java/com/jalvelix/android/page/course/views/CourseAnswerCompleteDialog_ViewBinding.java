package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Binds the dialog's nine views and four string resources.
 */
public class CourseAnswerCompleteDialog_ViewBinding implements Unbinder {
  private CourseAnswerCompleteDialog target;

  @UiThread
  public CourseAnswerCompleteDialog_ViewBinding(CourseAnswerCompleteDialog target) {
    // A dialog is not a view, so lookups go through its window's decor view. The content must be
    // set before binding, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAnswerCompleteDialog_ViewBinding(CourseAnswerCompleteDialog target, View source) {
    this.target = target;

    target.tvAnswerTopText = Utils.findRequiredViewAsType(source, R.id.tv_answer_top_text, "field 'tvAnswerTopText'", TextView.class);
    target.ivAnswerTitle = Utils.findRequiredViewAsType(source, R.id.iv_answer_title, "field 'ivAnswerTitle'", ImageView.class);
    target.ivAnswerStar3 = Utils.findRequiredViewAsType(source, R.id.iv_answer_star3, "field 'ivAnswerStar3'", ImageView.class);
    target.tvAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_answer_text, "field 'tvAnswerText'", TextView.class);
    target.ivAnswerBgRotate = Utils.findRequiredViewAsType(source, R.id.iv_answer_bg_rotate, "field 'ivAnswerBgRotate'", ImageView.class);
    target.ivAnswerStar1 = Utils.findRequiredViewAsType(source, R.id.iv_answer_star1, "field 'ivAnswerStar1'", ImageView.class);
    target.ivAnswerTrophy = Utils.findRequiredViewAsType(source, R.id.iv_answer_trophy, "field 'ivAnswerTrophy'", ImageView.class);
    // The rl_root id is bound to rlCenter. It is the view that scales in and takes the dismissing
    // tap.
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlCenter'", RelativeLayout.class);
    target.ivAnswerStar2 = Utils.findRequiredViewAsType(source, R.id.iv_answer_star2, "field 'ivAnswerStar2'", ImageView.class);
    // The strings are read once from the source view's resources, and unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.finishStr = res.getString(R.string.text_answer_finish);
    target.silverStr = res.getString(R.string.text_answer_silver_text);
    target.completeStr = res.getString(R.string.text_answer_complete);
    target.goldStr = res.getString(R.string.text_answer_gold_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnswerCompleteDialog target = this.target;
    // A second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerTopText = null;
    target.ivAnswerTitle = null;
    target.ivAnswerStar3 = null;
    target.tvAnswerText = null;
    target.ivAnswerBgRotate = null;
    target.ivAnswerStar1 = null;
    target.ivAnswerTrophy = null;
    target.rlCenter = null;
    target.ivAnswerStar2 = null;
  }
}
