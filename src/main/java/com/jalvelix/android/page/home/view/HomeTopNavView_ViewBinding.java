/*
 * Connects HomeTopNavView's four child fields to views in its layout and clears them again. The
 * constructor fills every field, and unbind nulls them and can be called only once.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class HomeTopNavView_ViewBinding implements Unbinder {
  private HomeTopNavView target;

  @UiThread
  public HomeTopNavView_ViewBinding(HomeTopNavView target) {
    // Searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public HomeTopNavView_ViewBinding(HomeTopNavView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class, e.g. if tv_home_top_nav_rank were a plain TextView rather than a
    // HomeActionView.
    target.homeTopNavRank = Utils.findRequiredViewAsType(source, R.id.tv_home_top_nav_rank, "field 'homeTopNavRank'", HomeActionView.class);
    target.tvHomeTopNavSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_home_top_nav_search_content, "field 'tvHomeTopNavSearchContent'", TextView.class);
    target.tvHomeTopNavSign = Utils.findRequiredViewAsType(source, R.id.tv_home_top_nav_sign, "field 'tvHomeTopNavSign'", NavIntegralSignView.class);
    target.homeTopNavAudio = Utils.findRequiredViewAsType(source, R.id.tv_home_top_nav_audio, "field 'homeTopNavAudio'", HomeActionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopNavView target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTopNavRank = null;
    target.tvHomeTopNavSearchContent = null;
    target.tvHomeTopNavSign = null;
    target.homeTopNavAudio = null;
  }
}
