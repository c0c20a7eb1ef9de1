package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * ButterKnife binding of RecommendedContentPanel. The panel builds its header and divider itself,
 * so there is no field to bind here; subclasses' bindings extend this one.
 */
public class RecommendedContentPanel_ViewBinding implements Unbinder {
  private RecommendedContentPanel target;

  @UiThread
  public RecommendedContentPanel_ViewBinding(RecommendedContentPanel target) {
    this(target, target);
  }

  @UiThread
  public RecommendedContentPanel_ViewBinding(RecommendedContentPanel target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
