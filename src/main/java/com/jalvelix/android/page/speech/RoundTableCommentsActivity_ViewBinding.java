/*
 * Wires RoundTableCommentsActivity's four view fields from a root view, forwards text changes in
 * the reply field to onReplyTextChange and clicks on the post button to postComment, and removes
 * all of this in unbind. The constructor must run on the UI thread after the layout is set, since
 * it looks up required views.
 */
package com.jalvelix.android.page.speech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class RoundTableCommentsActivity_ViewBinding implements Unbinder {
  private RoundTableCommentsActivity target;

  /**
   * Kept so that unbind can detach exactly the watcher and click listener added here.
   */
  private View editReplyView;
  private TextWatcher editReplyViewTextWatcher;
  private View postButtonView;

  @UiThread
  public RoundTableCommentsActivity_ViewBinding(RoundTableCommentsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoundTableCommentsActivity_ViewBinding(final RoundTableCommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.edit_comment_reply, "field 'editCommentReply' and method 'onReplyTextChange'");
    target.editCommentReply = Utils.castView(view, R.id.edit_comment_reply, "field 'editCommentReply'", EditText.class);
    editReplyView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
    editReplyViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(
          CharSequence charSequence, 
          int start, 
          int before,
          int count) {
      }

      @Override
      public void onTextChanged(
          CharSequence charSequence, 
          int start, 
          int before,
          int count) {
        target.onReplyTextChange();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(editReplyViewTextWatcher);
    target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'llEditLayout'", LinearLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'iRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_post, "field 'commentReplyButton' and method 'postComment'");
    target.commentReplyButton = Utils.castView(view, R.id.tv_comment_post, "field 'commentReplyButton'", TextView.class);
    postButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoundTableCommentsActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCommentReply = null;
    target.llEditLayout = null;
    target.iRecyclerView = null;
    target.commentReplyButton = null;

    ((TextView) editReplyView).removeTextChangedListener(editReplyViewTextWatcher);
    editReplyViewTextWatcher = null;
    editReplyView = null;
    postButtonView.setOnClickListener(null);
    postButtonView = null;
  }
}
