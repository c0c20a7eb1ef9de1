/*
 * Links PlantingInstructionsView's five view fields to the children with matching ids under a
 * source view, and clears them again on unbind. unbind may run only once; a second call throws.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class PlantingInstructionsView_ViewBinding implements Unbinder {
  private PlantingInstructionsView target;

  @UiThread
  public PlantingInstructionsView_ViewBinding(PlantingInstructionsView target) {
    // The view itself is used as the root to search.
    this(target, target);
  }

  @UiThread
  public PlantingInstructionsView_ViewBinding(PlantingInstructionsView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or
    // belongs to a view of another type.
    target.rlProgressLayout = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'rlProgressLayout'", LinearLayout.class);
    target.tvPlantingTitle = Utils.findRequiredViewAsType(source, R.id.tv_planting_title, "field 'tvPlantingTitle'", TextView.class);
    target.tvPlantingProgress = Utils.findRequiredViewAsType(source, R.id.tv_planting_progress, "field 'tvPlantingProgress'", TextView.class);
    target.tvPlantingDay = Utils.findRequiredViewAsType(source, R.id.tv_planting_day, "field 'tvPlantingDay'", TextView.class);
    target.tvPlantingProgressTotal = Utils.findRequiredViewAsType(source, R.id.tv_planting_progress_total, "field 'tvPlantingProgressTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingInstructionsView target = this.target;
    // target is nulled just below, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field, so the view no longer refers to its children through them.
    target.rlProgressLayout = null;
    target.tvPlantingTitle = null;
    target.tvPlantingProgress = null;
    target.tvPlantingDay = null;
    target.tvPlantingProgressTotal = null;
  }
}
