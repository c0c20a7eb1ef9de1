/*
 * Fills SevenDaysPortalActivity's six view fields from a source view and routes trigger button
 * clicks to onTrigger(). The trigger view is also held here, so unbind can remove its listener
 * after the activity's fields are nulled. unbind may run once, and any later call throws
 * IllegalStateException.
 */
package com.jalvelix.android.page.hebdomad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.hebdomad.views.SevenDaysCompletionView;
import com.jalvelix.android.page.hebdomad.views.SevenDaysProcessingView;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.RefreshHeaderView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.jalvelix.android.R;

public class SevenDaysPortalActivity_ViewBinding implements Unbinder {
  private SevenDaysPortalActivity target;

  private View triggerView;

  @UiThread
  public SevenDaysPortalActivity_ViewBinding(SevenDaysPortalActivity target) {
    // With no explicit source, ids are searched in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SevenDaysPortalActivity_ViewBinding(final SevenDaysPortalActivity target, View source) {
    this.target = target;

    View view;
    target.mProcessingPanel = Utils.findRequiredViewAsType(source, R.id.panel_newbie_seven_days_processing, "field 'mProcessingPanel'", SevenDaysProcessingView.class);
    // The placeholder is found by a literal numeric id instead of an R constant, and it must equal
    // the id this view has in the layout.
    target.mPlacementView = Utils.findRequiredViewAsType(source, 2131755322, "field 'mPlacementView'", PagePlacementView.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.h_newbie_seven_days, "field 'mRefreshHeader'", RefreshHeaderView.class);
    // Lookup and cast are separate steps because the same view also gets the click listener below
    // and is stored in triggerView.
    view = Utils.findRequiredView(source, R.id.btn_newbie_seven_days_trigger, "field 'mTriggerButton' and method 'onTrigger'");
    target.mTriggerButton = Utils.castView(view, R.id.btn_newbie_seven_days_trigger, "field 'mTriggerButton'", Button.class);
    triggerView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onTrigger() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrigger();
      }
    });
    target.mRefreshController = Utils.findRequiredViewAsType(source, R.id.pfrl_newbie_seven_days, "field 'mRefreshController'", PtrFrameLayout.class);
    target.mCompletionPanel = Utils.findRequiredViewAsType(source, R.id.panel_newbie_seven_days_completion, "field 'mCompletionPanel'", SevenDaysCompletionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenDaysPortalActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProcessingPanel = null;
    target.mPlacementView = null;
    target.mRefreshHeader = null;
    target.mTriggerButton = null;
    target.mRefreshController = null;
    target.mCompletionPanel = null;

    // The listener is removed through the view held here, because mTriggerButton was nulled just
    // above.
    triggerView.setOnClickListener(null);
    triggerView = null;
  }
}
