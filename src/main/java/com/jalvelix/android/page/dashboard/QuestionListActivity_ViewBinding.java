/*
 * Fills QuestionListActivity's @BindView field by looking up R.id.wrapper_controls in the given
 * root view, or in the window's decor view for the one-argument constructor. unbind clears the
 * field again. unbind nulls target before clearing the field, so a second call throws
 * IllegalStateException.
 */
package com.jalvelix.android.page.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a WrapperControlsView;
    // the quoted text names the field in that error.
    target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperControlsView = null;
  }
}
