/*
 * Binds the ll_discover_banner LinearLayout into DiscoverGuideView's public field and clears it on
 * unbind. A second unbind throws IllegalStateException, since target is cleared by the first call.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class DiscoverGuideView_ViewBinding implements Unbinder {
  private DiscoverGuideView target;

  @UiThread
  public DiscoverGuideView_ViewBinding(DiscoverGuideView target) {
    this(target, target);
  }

  @UiThread
  public DiscoverGuideView_ViewBinding(DiscoverGuideView target, View source) {
    this.target = target;

    // Binding fails at once if the layout lacks this id or holds a view that is not a
    // LinearLayout.
    target.llDiscoverBannerLayout = Utils.findRequiredViewAsType(source, R.id.ll_discover_banner, "field 'llDiscoverBannerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverGuideView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDiscoverBannerLayout = null;
  }
}
