/*
 * Links PlantingProgressView's view fields to children by id, sends the planting layout's clicks
 * to plantingSeedling through a debouncing listener, and resolves the highlight color. unbind
 * clears the fields, detaches the click listener, and throws if called twice.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class PlantingProgressView_ViewBinding implements Unbinder {
  private PlantingProgressView target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View layoutView;

  @UiThread
  public PlantingProgressView_ViewBinding(PlantingProgressView target) {
    // Searches within the view itself.
    this(target, target);
  }

  @UiThread
  public PlantingProgressView_ViewBinding(final PlantingProgressView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or belongs to a view of
    // another type.
    target.tvPlantingProgressExceedCount = Utils.findRequiredViewAsType(source, R.id.tv_planting_progress_exceed_count, "field 'tvPlantingProgressExceedCount'", TextView.class);
    target.viewPlantingInstructions = Utils.findRequiredViewAsType(source, R.id.view_planting_instructions, "field 'viewPlantingInstructions'", PlantingInstructionsView.class);
    target.ivPlantingProgressTree = Utils.findRequiredViewAsType(source, R.id.iv_planting_progress_tree, "field 'ivPlantingProgressTree'", ImageView.class);
    target.sdvKettleGif = Utils.findRequiredViewAsType(source, R.id.sdv_kettle_gif, "field 'sdvKettleGif'", SimpleDraweeView.class);
    target.mPlantStatusText = Utils.findRequiredViewAsType(source, R.id.text_planting_status, "field 'mPlantStatusText'", TextView.class);
    target.ivPlantingKettle = Utils.findRequiredViewAsType(source, R.id.iv_planting_kettle, "field 'ivPlantingKettle'", ImageView.class);
    target.tvPlantingKettle = Utils.findRequiredViewAsType(source, R.id.tv_planting_kettle, "field 'tvPlantingKettle'", TextView.class);
    // The layout is fetched once as a plain View, so the same object can be cast into the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_planting_layout, "field 'rlPlantingLayout' and method 'plantingSeedling'");
    target.rlPlantingLayout = Utils.castView(view, R.id.rl_planting_layout, "field 'rlPlantingLayout'", RelativeLayout.class);
    layoutView = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one another before
    // forwarding to plantingSeedling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plantingSeedling();
      }
    });

    // The color is resolved once here from the source view's context and stored as a plain int.
    target.colorSaturated = ContextCompat.getColor(source.getContext(), R.color.background_blue_saturated);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingProgressView target = this.target;
    // target is nulled just below, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.tvPlantingProgressExceedCount = null;
        target.viewPlantingInstructions = null;
        target.ivPlantingProgressTree = null;
        target.sdvKettleGif = null;
        target.mPlantStatusText = null;
        target.ivPlantingKettle = null;
        target.tvPlantingKettle = null;
        target.rlPlantingLayout = null;

    // Without this, the layout would keep calling plantingSeedling on the view after unbind.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
