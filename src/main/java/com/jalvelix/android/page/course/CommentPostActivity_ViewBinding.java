/*
 * View binding for the comment screen: it finds the edit text, title label and submit button in
 * the activity's layout and stores them in its fields. It also wires two callbacks: every text
 * change calls onCommentTextChange, and clicks on the button call submitComment. It keeps its own
 * references to the listened views and the watcher, so unbind can detach them after clearing the
 * activity's fields.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CommentPostActivity_ViewBinding implements Unbinder {
  private CommentPostActivity target;

  private View viewCommentEdit;

  private TextWatcher viewCommentEditTextWatcher;

  private View viewSubmitButton;

  @UiThread
  public CommentPostActivity_ViewBinding(CommentPostActivity target) {
    // Uses the window's decor view as the root, so all three ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPostActivity_ViewBinding(final CommentPostActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id, rather than leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.edit_course_comment, "field 'mCommentEdit' and method 'onCommentTextChange'");
    target.mCommentEdit = Utils.castView(view, R.id.edit_course_comment, "field 'mCommentEdit'", EditText.class);
    viewCommentEdit = view;
    // Only onTextChanged forwards to the activity, once for each edit; the other two callbacks do
    // nothing.
    viewCommentEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onCommentTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCommentEditTextWatcher);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_course_appraisal_label, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_course_comment_confirm, "field 'mSubmitButton' and method 'submitComment'");
    target.mSubmitButton = Utils.castView(view, R.id.btn_course_comment_confirm, "field 'mSubmitButton'", TextView.class);
    viewSubmitButton = view;
    // The debouncing listener filters rapid repeat taps before they reach submitComment, which
    // also applies its own 800 ms guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPostActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentEdit = null;
    target.textTitle = null;
    target.mSubmitButton = null;

    ((TextView) viewCommentEdit).removeTextChangedListener(viewCommentEditTextWatcher);
    viewCommentEditTextWatcher = null;
    viewCommentEdit = null;

    viewSubmitButton.setOnClickListener(null);
    viewSubmitButton = null;
  }
}
