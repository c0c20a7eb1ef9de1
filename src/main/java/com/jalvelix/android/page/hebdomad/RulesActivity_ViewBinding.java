/*
 * Binds fl_web_root and progress_web_page into RulesActivity's flRootWeb and progressBar fields
 * and nulls both on unbind. The one-argument constructor looks them up in the activity window's
 * decor view. findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.jalvelix.android.page.hebdomad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class RulesActivity_ViewBinding implements Unbinder {
  private RulesActivity target;

  @UiThread
  public RulesActivity_ViewBinding(RulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RulesActivity_ViewBinding(RulesActivity target, View source) {
    this.target = target;

    target.flRootWeb = Utils.findRequiredViewAsType(source, R.id.fl_web_root, "field 'flRootWeb'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_web_page, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesActivity target = this.target;
    // Unbinding is one-shot: target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRootWeb = null;
    target.progressBar = null;
  }
}
