/*
 * Butter Knife binding for UpgradeToTalentActivity. It finds the intro, container, start button
 * and status views by id, assigns them to the activity's fields and routes start-button clicks to
 * onStartLegalize. unbind clears those fields and the click listener, and it may run only once.
 */
package com.jalvelix.android.page.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.user.views.LegalizeTalentIntroView;
import com.jalvelix.android.page.user.views.LegalizeTalentStatusView;

import me.jalvelix.android.R;

public class UpgradeToTalentActivity_ViewBinding implements Unbinder {
  private UpgradeToTalentActivity target;

  private View portalButtonView;

  @UiThread
  public UpgradeToTalentActivity_ViewBinding(UpgradeToTalentActivity target) {
    // Binding from the decor view searches the whole window, so every id in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeToTalentActivity_ViewBinding(final UpgradeToTalentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIntroView = Utils.findRequiredViewAsType(source, R.id.view_legalize_introduce, "field 'mIntroView'", LegalizeTalentIntroView.class);
    target.mPageContainer = Utils.findRequiredViewAsType(source, R.id.container_main_content, "field 'mPageContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_legalize_talent_portal, "field 'mPortalButton' and method 'onStartLegalize'");
    target.mPortalButton = Utils.castView(view, R.id.btn_legalize_talent_portal, "field 'mPortalButton'", Button.class);
    portalButtonView = view;
    // Debounced, so a quick double tap reaches onStartLegalize once, in addition to the activity's
    // own double-click guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartLegalize();
      }
    });
    target.mStatView = Utils.findRequiredViewAsType(source, R.id.view_legalize_status, "field 'mStatView'", LegalizeTalentStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeToTalentActivity target = this.target;
    // target doubles as the released flag; it is cleared before the fields, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroView = null;
    target.mPageContainer = null;
    target.mPortalButton = null;
    target.mStatView = null;

    // Only the start button has a listener to detach; the other views were simply assigned.
    portalButtonView.setOnClickListener(null);
    portalButtonView = null;
  }
}
