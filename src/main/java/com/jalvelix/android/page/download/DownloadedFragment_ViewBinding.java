/*
 * Binds DownloadedFragment's WrapperControlsView from the given root view, failing if the id is
 * absent, and clears the reference on unbind. A second unbind throws.
 */
package com.jalvelix.android.page.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
  private DownloadedFragment target;

  @UiThread
  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks wrapper_controls or the view is of another
    // type; the quoted text names the field in that error.
    target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedFragment target = this.target;
    // Guards against a double unbind; target is nulled before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperControlsView = null;
  }
}
