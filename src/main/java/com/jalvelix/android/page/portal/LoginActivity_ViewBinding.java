/*
 * Finds LoginActivity's pager and tab views by id when constructed and clears them on unbind;
 * findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.jalvelix.android.page.portal;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPagePager = Utils.findRequiredViewAsType(source, R.id.pager_portal_login, "field 'mPagePager'", ViewPager.class);
    target.mPageTabs = Utils.findRequiredViewAsType(source, R.id.tabs_login, "field 'mPageTabs'", TabLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPagePager = null;
    target.mPageTabs = null;

    this.target = null;
  }
}
