package com.jalvelix.android.page.course;

import android.app.Activity;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import me.jalvelix.android.R;

/**
 * View bindings of CommentActivity, made by CommentActivity_ViewBinder.
 */
public class CommentActivityUnbinder<T extends CommentActivity> implements Unbinder {
  protected T target;

  private View viewbtnsubmit;

  public CommentActivityUnbinder(final T target, Finder finder, Object source) {
    this(target, rootOf(source));
  }

  private CommentActivityUnbinder(final T target, View source) {
    this.target = target;

    View view;
    target.mPraiseOpts = Utils.findRequiredViewAsType(source, R.id.opt_praise, "field 'mPraiseOpts'", RadioGroup.class);
    target.mRadioCommentLike = Utils.findRequiredViewAsType(source, R.id.opt_like, "field 'mRadioCommentLike'", AppCompatRadioButton.class);
    target.mRadioCommentUnLike = Utils.findRequiredViewAsType(source, R.id.opt_unlike, "field 'mRadioCommentUnLike'", AppCompatRadioButton.class);
    target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mCommentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitComment'");
    viewbtnsubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitComment();
      }
    });
  }

  /**
   * Activities are bound from their window's decor view, fragments and views from the view itself.
   */
  private static View rootOf(Object source) {
    if (source instanceof Activity) {
      return ((Activity) source).getWindow().getDecorView();
    }
    return (View) source;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPraiseOpts = null;
    target.mRadioCommentLike = null;
    target.mRadioCommentUnLike = null;
    target.mCommentEdit = null;

    viewbtnsubmit.setOnClickListener(null);
    viewbtnsubmit = null;

    this.target = null;
  }
}
