/*
 * Links DiscoveryUpdatedView to its layout by finding the title image view by id, checking its
 * type and storing it in the target; unbind clears that field and the stored target.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.TitleImageView;

import me.jalvelix.android.R;

public class DiscoveryUpdatedView_ViewBinding implements Unbinder {
  private DiscoveryUpdatedView target;

  @UiThread
  public DiscoveryUpdatedView_ViewBinding(DiscoveryUpdatedView target) {
    this(target, target);
  }

  @UiThread
  public DiscoveryUpdatedView_ViewBinding(DiscoveryUpdatedView target, View source) {
    this.target = target;

    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.titleImageView, "field 'titleImageView'", TitleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryUpdatedView target = this.target;
    // Because target is nulled right after this check, a second unbind always throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImageView = null;
  }
}
