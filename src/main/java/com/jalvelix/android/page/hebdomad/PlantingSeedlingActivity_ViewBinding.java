/*
 * Binds the wrapper_controls view of a PlantingSeedlingActivity into its wrapperControlsView field
 * and clears it again on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws when the id is missing or the view has another type.
 */
package com.jalvelix.android.page.hebdomad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class PlantingSeedlingActivity_ViewBinding implements Unbinder {
  private PlantingSeedlingActivity target;

  @UiThread
  public PlantingSeedlingActivity_ViewBinding(PlantingSeedlingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingSeedlingActivity_ViewBinding(PlantingSeedlingActivity target, View source) {
    this.target = target;

    target.wrapperControlsView =
        Utils.findRequiredViewAsType(
            source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingSeedlingActivity target = this.target;
    // Unbinding is one-shot: target is nulled on the first call, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.wrapperControlsView = null;
  }
}
