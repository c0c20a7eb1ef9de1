/*
 * Binds RecommendedHeader's three view fields by id from a source view and clears them again on
 * unbind.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import me.jalvelix.android.R;

public class RecommendedHeader_ViewBinding implements Unbinder {
  private RecommendedHeader target;

  /**
   * Uses the header itself as the view to search.
   */
  @UiThread
  public RecommendedHeader_ViewBinding(RecommendedHeader target) {
    this(target, target);
  }

  @UiThread
  public RecommendedHeader_ViewBinding(RecommendedHeader target, View source) {
    this.target = target;

    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mBannerIndicator'", CirclePageIndicator.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.container_banner, "field 'mBannerContainer'", ViewGroup.class);
    target.mBannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'mBannerPager'", AutoScrollViewPager.class);
  }

  /**
   * Runs once: target is nulled first, so a second call throws IllegalStateException instead of
   * clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendedHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerIndicator = null;
    target.mBannerContainer = null;
    target.mBannerPager = null;
  }
}
