package com.jalvelix.android.page.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Binds the menu list and the two string arrays of DashboardFgm. The arrays are read once from
 * resources here, and unbind() does not clear them.
 */
public class DashboardFgm_ViewBinding implements Unbinder {
  private DashboardFgm target;

  @UiThread
  public DashboardFgm_ViewBinding(DashboardFgm target, View source) {
    this.target = target;

    target.mMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mMenuList'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDashboardMenus = res.getStringArray(2131492865);
    target.mMenuTags = res.getStringArray(2131492866);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuList = null;
  }
}
