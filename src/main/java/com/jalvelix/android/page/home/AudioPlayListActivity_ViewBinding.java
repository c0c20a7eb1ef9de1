/*
 * Butter Knife view binding for AudioPlayListActivity. The constructors look up the album pager
 * and the tab layout by id, and fail if either is missing or has the wrong type. unbind nulls both
 * fields and may run only once.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class AudioPlayListActivity_ViewBinding implements Unbinder {
  private AudioPlayListActivity target;

  @UiThread
  public AudioPlayListActivity_ViewBinding(AudioPlayListActivity target) {
    // With no explicit source, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayListActivity_ViewBinding(AudioPlayListActivity target, View source) {
    this.target = target;

    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.pager_albums, "field 'mContentPager'", ViewPager.class);
    target.mScopeTabs = Utils.findRequiredViewAsType(source, R.id.tabs_sermon_play_list, "field 'mScopeTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPager = null;
    target.mScopeTabs = null;
  }
}
