/*
 * Butter Knife binding for BaseDiscoverView. The constructor finds the title label, the view-all
 * label and the RecyclerView by id in the source view and assigns them to the target's fields.
 * unbind clears both the fields and its own reference to the target.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class BaseDiscoverView_ViewBinding implements Unbinder {
  private BaseDiscoverView target;

  @UiThread
  public BaseDiscoverView_ViewBinding(BaseDiscoverView target) {
    // This form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public BaseDiscoverView_ViewBinding(BaseDiscoverView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and its
    // message carries the quoted field description.
    target.tvLabelViewAll = Utils.findRequiredViewAsType(source, R.id.tv_label_view_all, "field 'tvLabelViewAll'", TextView.class);
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
    target.ryDiscoverDaily = Utils.findRequiredViewAsType(source, R.id.ry_discover, "field 'ryDiscoverDaily'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDiscoverView target = this.target;
    // Only one unbind is allowed: the target reference is cleared at once, so a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelViewAll = null;
    target.tvLabelTitle = null;
    target.ryDiscoverDaily = null;
  }
}
