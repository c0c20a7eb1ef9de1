/*
 * Binds the activity's reply edit layout and list wrapper by id, either from the window's decor
 * view or from a supplied root view. unbind clears both fields. The constructor must run before
 * either field is read, and unbind may be called only once.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.utils.widget.EditTextPostLayout;
import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class DiscoveryWebActivity_ViewBinding implements Unbinder {
  private DiscoveryWebActivity target;

  @UiThread
  public DiscoveryWebActivity_ViewBinding(DiscoveryWebActivity target) {
    // Uses the whole window as the root, so both ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoveryWebActivity_ViewBinding(DiscoveryWebActivity target, View source) {
    this.target = target;

    target.editTextPostLayout =
        Utils.findRequiredViewAsType(source, R.id.edit_comment_reply_layout, "field 'editTextPostLayout'", EditTextPostLayout.class);
    target.wrapperControls =
        Utils.findRequiredViewAsType(source, me.jalvelix.android.R.id.wrapper_controls, "field 'wrapperControls'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryWebActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPostLayout = null;
    target.wrapperControls = null;
  }
}
