/*
 * Binding helper for RankStudyView: finds the vp_rank pager and the tab_rank tab layout in the
 * source view and stores them in the target's fields; unbind sets both to null.
 */
package com.jalvelix.android.page.rank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class RankStudyView_ViewBinding implements Unbinder {
  private RankStudyView target;

  @UiThread
  public RankStudyView_ViewBinding(RankStudyView target) {
    this(target, target);
  }

  @UiThread
  public RankStudyView_ViewBinding(RankStudyView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain both views.
    target.vpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'vpRank'", ViewPager.class);
    target.tabRank = Utils.findRequiredViewAsType(source, R.id.tab_rank, "field 'tabRank'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankStudyView target = this.target;
    // A second unbind throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpRank = null;
    target.tabRank = null;
  }
}
