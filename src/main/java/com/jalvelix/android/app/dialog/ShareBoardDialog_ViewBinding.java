/*
 * Binds ShareBoardDialog's shareView field to the R.id.share_view view, and unbind() clears the
 * field again. The view is found in the dialog window's decor view unless a source view is given.
 */
package com.jalvelix.android.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.ShareView;

import me.jalvelix.android.R;

public class ShareBoardDialog_ViewBinding implements Unbinder {
  private ShareBoardDialog target;

  @UiThread
  public ShareBoardDialog_ViewBinding(ShareBoardDialog target) {
    // Calls getWindow() on the dialog, so binding has to happen while the dialog has a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBoardDialog_ViewBinding(ShareBoardDialog target, View source) {
    this.target = target;

    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ShareView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBoardDialog target = this.target;
    // A second unbind() throws an exception because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareView = null;
  }
}
