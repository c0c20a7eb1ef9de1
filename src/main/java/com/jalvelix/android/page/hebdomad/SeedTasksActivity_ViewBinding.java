/*
 * Puts the wrapper controls view into SeedTasksActivity's wrapperControlsView field, and unbind
 * clears it again. The lookup runs against a source view, which by default is the window's decor
 * view. Unbind works only once, and any later call throws IllegalStateException.
 */
package com.jalvelix.android.page.hebdomad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class SeedTasksActivity_ViewBinding implements Unbinder {
  private SeedTasksActivity target;

  @UiThread
  public SeedTasksActivity_ViewBinding(SeedTasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeedTasksActivity_ViewBinding(SeedTasksActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if it is not a WrapperControlsView.
    target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedTasksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperControlsView = null;
  }
}
