package com.jalvelix.android.page.course;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import me.jalvelix.android.R;

/**
 * View bindings of CommentsFgm, made by CommentsFgm_ViewBinder.
 */
public class CommentsFgmUnbinder<T extends CommentsFgm> implements Unbinder {
  protected T target;

  public CommentsFgmUnbinder(final T target, Finder finder, Object source) {
    this(target, rootOf(source));
  }

  private CommentsFgmUnbinder(final T target, View source) {
    this.target = target;

    View view;
    target.mCommentsList = Utils.findRequiredViewAsType(source, R.id.list_comments, "field 'mCommentsList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'emptyView'", TextView.class);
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

    target.mCommentsList = null;
    target.emptyView = null;

    this.target = null;
  }
}
