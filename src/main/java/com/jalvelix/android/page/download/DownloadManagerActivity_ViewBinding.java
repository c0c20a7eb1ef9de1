/*
 * Binds DownloadManagerActivity's view pager and tab layout by finding each required id under a
 * source view and casting it to the field's type. unbind nulls both fields, and it throws if
 * called a second time.
 */
package com.jalvelix.android.page.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  @UiThread
  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManagerActivity target = this.target;
    // A null target marks the binding as cleared, so a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabLayout = null;
  }
}
