/*
 * Butter Knife view binding for CatalogDetailsActivity. It finds the required WrapperControlsView
 * by id, failing if it is missing or has the wrong type, and unbind nulls that field; unbind may
 * run only once.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class CatalogDetailsActivity_ViewBinding implements Unbinder {
  private CatalogDetailsActivity target;

  @UiThread
  public CatalogDetailsActivity_ViewBinding(CatalogDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatalogDetailsActivity_ViewBinding(CatalogDetailsActivity target, View source) {
    this.target = target;

    target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogDetailsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperControlsView = null;
  }
}
