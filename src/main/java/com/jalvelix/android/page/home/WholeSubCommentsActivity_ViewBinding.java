/*
 * Binds the two views and two string arrays of WholeSubCommentsActivity by resource id, and clears
 * the views on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.jalvelix.android.page.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jalvelix.android.utils.widget.EditTextPostLayout;

import me.jalvelix.android.R;

public class WholeSubCommentsActivity_ViewBinding implements Unbinder {
  private WholeSubCommentsActivity target;

  /**
   * Uses the whole window's decor view as the root for the view lookups.
   */
  @UiThread
  public WholeSubCommentsActivity_ViewBinding(WholeSubCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSubCommentsActivity_ViewBinding(WholeSubCommentsActivity target, View source) {
    this.target = target;

    target.editTextPostLayout = Utils.findRequiredViewAsType(source, R.id.edit_comment_reply_layout, "field 'editTextPostLayout'", EditTextPostLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);

    // The string arrays come from the source view's context resources, not from the target.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.commentArray = res.getStringArray(R.array.comment_array);
    target.reportArray = res.getStringArray(R.array.report_array);
  }

  /**
   * The first call nulls target, so a second unbind throws. Only the two views are cleared, and
   * the string arrays stay on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    WholeSubCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPostLayout = null;
    target.iRecyclerView = null;
  }
}
