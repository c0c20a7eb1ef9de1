/*
 * Fills SelectSeedActivity's six view fields from a source view. Clicks on the planting button go
 * to planting(), and clicks on the reward view go to viewRewardDetails(). The two clickable views
 * are also held here, so unbind can remove their listeners after the activity's fields are
 * cleared. A second unbind throws IllegalStateException.
 */
package com.jalvelix.android.page.hebdomad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.hebdomad.views.SeedRewardView;
import com.jalvelix.android.widget.PagePlacementView;

import me.jalvelix.android.R;

public class SelectSeedActivity_ViewBinding implements Unbinder {
  private SelectSeedActivity target;

  private View plantingView;

  private View seedRewardView;

  @UiThread
  public SelectSeedActivity_ViewBinding(SelectSeedActivity target) {
    // With no explicit source, ids are searched in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSeedActivity_ViewBinding(final SelectSeedActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast happen in separate steps because the same view gets a click listener below
    // and is stored in plantingView.
    view = Utils.findRequiredView(source, R.id.tv_seed_planting, "field 'mPlantingButton' and method 'planting'");
    target.mPlantingButton = Utils.castView(view, R.id.tv_seed_planting, "field 'mPlantingButton'", Button.class);
    plantingView = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls planting() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.planting();
      }
    });
    target.mSeedNazoRightText = Utils.findRequiredViewAsType(source, R.id.text_select_seed_nazo_right, "field 'mSeedNazoRightText'", TextView.class);
    // The placeholder is found by a literal numeric id instead of an R constant, and it must equal
    // the id this view has in the layout.
    target.mPagePlacement = Utils.findRequiredViewAsType(source, 2131755322, "field 'mPagePlacement'", PagePlacementView.class);
    view = Utils.findRequiredView(source, R.id.view_seed_reward, "field 'mSeedRewardView' and method 'viewRewardDetails'");
    target.mSeedRewardView = Utils.castView(view, R.id.view_seed_reward, "field 'mSeedRewardView'", SeedRewardView.class);
    seedRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewRewardDetails();
      }
    });
    target.mSeedNazoLeftText = Utils.findRequiredViewAsType(source, R.id.text_select_seed_nazo_left, "field 'mSeedNazoLeftText'", TextView.class);
    // The container is read as a plain View, so no type check is done here.
    target.mContentContainer = Utils.findRequiredView(source, R.id.container_seed_content, "field 'mContentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSeedActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated or concurrent second unbind
    // fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlantingButton = null;
    target.mSeedNazoRightText = null;
    target.mPagePlacement = null;
    target.mSeedRewardView = null;
    target.mSeedNazoLeftText = null;
    target.mContentContainer = null;

    // Listeners are removed through the views held here, since the activity's own fields are
    // already null.
    plantingView.setOnClickListener(null);
    plantingView = null;
    seedRewardView.setOnClickListener(null);
    seedRewardView = null;
  }
}
