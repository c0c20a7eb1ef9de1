/*
 * Links HomeHostNavTabView to its layout. The constructor stores the two bottom-line views in the
 * target and routes clicks on both tab labels to onNatTabChange, and unbind reverses all of it.
 * The tab label views are kept in fields of the binding so unbind can remove their click
 * listeners, which otherwise would keep calling into the target after its fields were cleared.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class HomeHostNavTabView_ViewBinding implements Unbinder {
  private HomeHostNavTabView target;

  private View recommendTabView;

  private View discoverTabView;

  @UiThread
  public HomeHostNavTabView_ViewBinding(HomeHostNavTabView target) {
    this(target, target);
  }

  @UiThread
  public HomeHostNavTabView_ViewBinding(final HomeHostNavTabView target, View source) {
    this.target = target;

    View view;
    target.tvHostTabRecommendBottomLine = Utils.findRequiredView(source, R.id.tv_host_tab_recommend_bottom_line, "field 'tvHostTabRecommendBottomLine'");
    target.tvHostTabDiscoverBottomLine = Utils.findRequiredView(source, R.id.tv_host_tab_discover_bottom_line, "field 'tvHostTabDiscoverBottomLine'");
    view = Utils.findRequiredView(source, R.id.tv_host_tab_recommend, "method 'onNatTabChange'");
    recommendTabView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a rapid double tap fires onNatTabChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNatTabChange(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host_tab_discover, "method 'onNatTabChange'");
    discoverTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNatTabChange(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHostNavTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHostTabRecommendBottomLine = null;
    target.tvHostTabDiscoverBottomLine = null;

    // Listeners are detached before the view references are dropped; after this the tab labels no
    // longer respond to taps.
    recommendTabView.setOnClickListener(null);
    recommendTabView = null;
    discoverTabView.setOnClickListener(null);
    discoverTabView = null;
  }
}
