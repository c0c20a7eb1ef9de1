/*
 * Binds the three views that GrowthValueShowcaseActivity marks with @BindView by looking up their
 * ids in a source view and assigning them to its fields, then clears them again on unbind.
 */
package com.jalvelix.android.page.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class GrowthValueShowcaseActivity_ViewBinding implements Unbinder {
  private GrowthValueShowcaseActivity target;

  @UiThread
  public GrowthValueShowcaseActivity_ViewBinding(GrowthValueShowcaseActivity target) {
    // Without an explicit source view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthValueShowcaseActivity_ViewBinding(GrowthValueShowcaseActivity target, View source) {
    this.target = target;

    target.wrapperControl = Utils.findRequiredViewAsType(source, R.id.wrapper_control, "field 'wrapperControl'", WrapperControlsView.class);
    target.viewAlpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthValueShowcaseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperControl = null;
    target.viewAlpha = null;
    target.viewLine = null;
  }
}
