/*
 * Butter Knife binding for CommentActivity. The constructor finds the praise radio group, the like
 * and unlike buttons and the comment field, and wires the submit button; unbind clears them again.
 * Every lookup is required, so the binding must be built after the layout is in place, and unbind
 * may run only once.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Binds CommentActivity: its views, and a tap on the submit button to submitComment.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View viewBtnSubmit;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Without an explicit root the whole window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // or the view has another type.
    target.mPraiseOpts = Utils.findRequiredViewAsType(source, R.id.opt_praise, "field 'mPraiseOpts'", RadioGroup.class);
    target.mRadioCommentLike = Utils.findRequiredViewAsType(source, R.id.opt_like, "field 'mRadioCommentLike'", AppCompatRadioButton.class);
    target.mRadioCommentUnLike = Utils.findRequiredViewAsType(source, R.id.opt_unlike, "field 'mRadioCommentUnLike'", AppCompatRadioButton.class);
    target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mCommentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitComment'");
    // Kept so unbind can detach the listener, since the activity has no field for this button.
    viewBtnSubmit = view;
    // The debouncing listener ignores further taps until the current click is handled, so a quick
    // double tap does not call submitComment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPraiseOpts = null;
    target.mRadioCommentLike = null;
    target.mRadioCommentUnLike = null;
    target.mCommentEdit = null;

    // Removing the listener releases the anonymous class, which captures the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
