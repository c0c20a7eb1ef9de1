/*
 * Binds the four views of a comment row to a CommentListAdapter.CommentVH and clears them again.
 * The constructor looks up each view by id in the inflated row and stores it on the holder, and
 * unbind sets those fields back to null so the holder no longer refers to the views.
 */
package com.jalvelix.android.page.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CommentListAdapter$CommentVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private CommentListAdapter.CommentVH target;

  @UiThread
  public CommentListAdapter$CommentVH_ViewBinding(CommentListAdapter.CommentVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // class, so the row layout must contain all four views.
    target.content = Utils.findRequiredViewAsType(source, R.id.text_course_comment_content, "field 'content'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_course_commenter_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_course_commenter_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_course_comment_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.CommentVH target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.avatar = null;
    target.name = null;
    target.time = null;
  }
}
