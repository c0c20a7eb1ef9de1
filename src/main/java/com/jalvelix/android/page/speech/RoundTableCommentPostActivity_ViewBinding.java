/*
 * Links the comment EditText to RoundTableCommentPostActivity's mPostEdit and forwards every text
 * change to its onTextChanged, dropping the change details. unbind clears the field and removes
 * the same watcher instance; a second call throws IllegalStateException.
 */
package com.jalvelix.android.page.speech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class RoundTableCommentPostActivity_ViewBinding implements Unbinder {
  private RoundTableCommentPostActivity target;

  private View viewPostEdit;

  private TextWatcher postEditTextWatcher;

  @UiThread
  public RoundTableCommentPostActivity_ViewBinding(RoundTableCommentPostActivity target) {
    // Looks up the ids across the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoundTableCommentPostActivity_ViewBinding(final RoundTableCommentPostActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.edit_round_table_comment_post, "field 'mPostEdit' and method 'onTextChanged'");
    target.mPostEdit = Utils.castView(view, R.id.edit_round_table_comment_post, "field 'mPostEdit'", EditText.class);
    viewPostEdit = view;
    // Only onTextChanged does anything; the other two callbacks are left empty.
    postEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(postEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoundTableCommentPostActivity target = this.target;
    // Bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostEdit = null;

    ((TextView) viewPostEdit).removeTextChangedListener(postEditTextWatcher);
    // Dropped only after removal, because removal needs this exact instance.
    postEditTextWatcher = null;
    viewPostEdit = null;
  }
}
