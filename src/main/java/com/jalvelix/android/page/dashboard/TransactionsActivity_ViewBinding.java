/*
 * Fills TransactionsActivity's three @BindView fields from the given root view, or from the decor
 * view in the one-argument constructor. unbind nulls them again. Each lookup throws if its id is
 * missing, and the wrapper lookup also checks that the view is a WrapperControlsView. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.jalvelix.android.page.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class TransactionsActivity_ViewBinding implements Unbinder {
  private TransactionsActivity target;

  @UiThread
  public TransactionsActivity_ViewBinding(TransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionsActivity_ViewBinding(TransactionsActivity target, View source) {
    this.target = target;

    target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
    // These two are plain View fields, so no type check is made.
    target.viewAlphaBg = Utils.findRequiredView(source, me.jalvelix.android.R.id.view_alpha, "field 'viewAlphaBg'");
    target.viewLine = Utils.findRequiredView(source, me.jalvelix.android.R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperControlsView = null;
    target.viewAlphaBg = null;
    target.viewLine = null;
  }
}
