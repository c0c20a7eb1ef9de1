/*
 * Connects CommonCommentDialog's title and menu fields to views found in a source view, and clears
 * them again on unbind. The one-argument constructor uses the dialog window's decor view as the
 * source, so the dialog's content must already be set.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CommonCommentDialog_ViewBinding implements Unbinder {
  private CommonCommentDialog target;

  @UiThread
  public CommonCommentDialog_ViewBinding(CommonCommentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCommentDialog_ViewBinding(CommonCommentDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRyCommentMenu = Utils.findRequiredViewAsType(source, R.id.ry_comment_menu, "field 'mRyCommentMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCommentDialog target = this.target;
    // A second call to unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRyCommentMenu = null;
  }
}
