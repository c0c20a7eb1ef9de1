/*
 * Butter Knife binding that fills the list and empty-view fields of CommentsFgm from the root it
 * is given, and nulls them in unbind. It has no decor-view constructor and wires no clicks, so the
 * fragment must pass its own inflated view.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Binds the comments page's list and its empty view.
 */
public class CommentsFgm_ViewBinding implements Unbinder {
  private CommentsFgm target;

  @UiThread
  public CommentsFgm_ViewBinding(CommentsFgm target, View source) {
    this.target = target;

    // Throws if list_comments is absent or is not a RecyclerView, so the root passed in must hold
    // both ids.
    target.mCommentsList = Utils.findRequiredViewAsType(source, R.id.list_comments, "field 'mCommentsList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsFgm target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentsList = null;
    target.emptyView = null;
  }
}
