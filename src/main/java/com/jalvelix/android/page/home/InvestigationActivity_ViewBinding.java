/*
 * Binds the investigation page's views into InvestigationActivity and sends clicks on five views
 * to one handler, onInvestigationItemClicks, which tells them apart by the clicked view. The
 * constructor looks up each view by id under a root and writes the views into the activity's
 * fields. It keeps its own references to the clickable views so unbind can detach their listeners
 * later. unbind may run only once; it clears the activity's fields and the listeners and leaves
 * this binder spent.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.InvestigationBabyView;

import me.jalvelix.android.R;

public class InvestigationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private InvestigationActivity target;

  /**
   * Clickable views are held here rather than on the activity so unbind can remove the listeners
   * it added; until then each listener keeps a reference to target.
   */
  private View viewInvestigationDad;

  private View viewInvestigationMom;

  private View viewInvestigationPregnant;

  private View viewInvestigationSingle;

  private View viewInvestigationOther;

  @UiThread
  public InvestigationActivity_ViewBinding(InvestigationActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's
    // inflated window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestigationActivity_ViewBinding(final InvestigationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, and the typed variants also throw if the view has
    // the wrong class; the quoted text only names the field in that error.
    target.mStatusBarMask = Utils.findRequiredView(source, R.id.view_status_bar_mask, "field 'mStatusBarMask'");
    target.ivInvestigationMomSelect = Utils.findRequiredViewAsType(source, R.id.iv_investigation_mom_select, "field 'ivInvestigationMomSelect'", ImageView.class);
    target.ivInvestigationSingleSelect = Utils.findRequiredViewAsType(source, R.id.iv_investigation_single_select, "field 'ivInvestigationSingleSelect'", ImageView.class);
    target.ivInvestigationDadSelect = Utils.findRequiredViewAsType(source, R.id.iv_investigation_dad_select, "field 'ivInvestigationDadSelect'", ImageView.class);
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.container_questionnaire_scroller, "field 'mScrollContainer'", NestedScrollView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRootView'", LinearLayout.class);
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_page_top, "field 'topSpace'", Space.class);
    target.babyView = Utils.findRequiredViewAsType(source, R.id.view_baby, "field 'babyView'", InvestigationBabyView.class);
    target.ivInvestigationPregnantSelect = Utils.findRequiredViewAsType(source, R.id.iv_investigation_pregnant_select, "field 'ivInvestigationPregnantSelect'", ImageView.class);
    // Every row shares one handler, and the debouncing listener drops a repeat click that arrives
    // before the previous one has been handled, so a double tap yields one call.
    view = Utils.findRequiredView(source, R.id.rl_investigation_dad, "method 'onInvestigationItemClicks'");
    viewInvestigationDad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInvestigationItemClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_investigation_mom, "method 'onInvestigationItemClicks'");
    viewInvestigationMom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInvestigationItemClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_investigation_pregnant, "method 'onInvestigationItemClicks'");
    viewInvestigationPregnant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInvestigationItemClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_investigation_single, "method 'onInvestigationItemClicks'");
    viewInvestigationSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInvestigationItemClicks(clickedView);
      }
    });
    // The page's done button: the click method lists tv_investigation_done, not a row of its own.
    view = Utils.findRequiredView(source, R.id.tv_investigation_done, "method 'onInvestigationItemClicks'");
    // Stored under the name Other so unbind detaches the done button's listener along with the
    // rows' listeners.
    viewInvestigationOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInvestigationItemClicks(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigationActivity target = this.target;
    // A second unbind finds target null and fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binder counts as spent even if a later step throws.
    this.target = null;

    target.mStatusBarMask = null;
    target.ivInvestigationMomSelect = null;
    target.ivInvestigationSingleSelect = null;
    target.ivInvestigationDadSelect = null;
    target.mScrollContainer = null;
    target.llRootView = null;
    target.topSpace = null;
    target.babyView = null;
    target.ivInvestigationPregnantSelect = null;

    // Removing each listener drops its captured reference to the activity, so a view that is still
    // referenced elsewhere no longer keeps the activity reachable.
    viewInvestigationDad.setOnClickListener(null);
    viewInvestigationDad = null;
    viewInvestigationMom.setOnClickListener(null);
    viewInvestigationMom = null;
    viewInvestigationPregnant.setOnClickListener(null);
    viewInvestigationPregnant = null;
    viewInvestigationSingle.setOnClickListener(null);
    viewInvestigationSingle = null;
    viewInvestigationOther.setOnClickListener(null);
    viewInvestigationOther = null;
  }
}
