/*
 * Binds QuestionActivity's question field: the constructor finds it by id, stores it in
 * mQuestionEdit and forwards each text change to onTextChanged; unbind, allowed once, clears the
 * field and removes the watcher.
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

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View viewQuestionAskContent;

  private TextWatcher viewQuestionAskContentWatcher;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.edit_question_ask_content, "field 'mQuestionEdit' and method 'onTextChanged'");
    target.mQuestionEdit = Utils.castView(view, R.id.edit_question_ask_content, "field 'mQuestionEdit'", EditText.class);
    viewQuestionAskContent = view;
    // Only onTextChanged is forwarded; the other callbacks are empty.
    viewQuestionAskContentWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewQuestionAskContentWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionEdit = null;

    ((TextView) viewQuestionAskContent).removeTextChangedListener(viewQuestionAskContentWatcher);
    viewQuestionAskContentWatcher = null;
    viewQuestionAskContent = null;
  }
}
