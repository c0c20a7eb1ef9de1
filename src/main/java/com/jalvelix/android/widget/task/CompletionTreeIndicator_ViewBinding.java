/*
 * Connects a CompletionTreeIndicator to its child views. The constructor looks up the three
 * required views by id in the source view and stores them in the target's fields. unbind later
 * clears those fields and this object's own target reference.
 */
package com.jalvelix.android.widget.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CompletionTreeIndicator_ViewBinding implements Unbinder {
  private CompletionTreeIndicator target;

  @UiThread
  public CompletionTreeIndicator_ViewBinding(CompletionTreeIndicator target) {
    // With no separate source view given, the indicator itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public CompletionTreeIndicator_ViewBinding(CompletionTreeIndicator target, View source) {
    this.target = target;

    target.mIndicateState = Utils.findRequiredViewAsType(source, R.id.text_task_completion_indicate_state, "field 'mIndicateState'", TextView.class);
    target.mIndicateTitle = Utils.findRequiredViewAsType(source, R.id.text_task_completion_indicate_title, "field 'mIndicateTitle'", TextView.class);
    target.mMountIndicator = Utils.findRequiredViewAsType(source, R.id.img_task_completion_mount_indicator, "field 'mMountIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletionTreeIndicator target = this.target;
    // A second call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicateState = null;
    target.mIndicateTitle = null;
    target.mMountIndicator = null;
  }
}
