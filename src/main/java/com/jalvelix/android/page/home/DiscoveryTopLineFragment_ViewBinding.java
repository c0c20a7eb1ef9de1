/*
 * Binds the fragment's wrapper-controls view from a given root view and clears it again. The
 * constructor looks the view up by id and stores it in the fragment's field, and unbind drops both
 * the stored fragment and that field.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class DiscoveryTopLineFragment_ViewBinding implements Unbinder {
  private DiscoveryTopLineFragment target;

  @UiThread
  public DiscoveryTopLineFragment_ViewBinding(DiscoveryTopLineFragment target, View source) {
    this.target = target;

    target.wrapperControlsView =
        Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'",
            WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryTopLineFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperControlsView = null;
  }
}
