/*
 * Binds the seven view fields of the favourites catalog holder to views looked up by id in the row
 * view, and clears them again on unbind.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.DraweeView;

import me.jalvelix.android.R;

public class FavorsListAdapter$CatalogVH_ViewBinding implements Unbinder {
  private FavorsListAdapter.CatalogVH target;

  @UiThread
  public FavorsListAdapter$CatalogVH_ViewBinding(FavorsListAdapter.CatalogVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view; the quoted field text is used in
    // that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_favors_category_title, "field 'title'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.img_favors_cover, "field 'cover'", DraweeView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.text_favors_category, "field 'category'", TextView.class);
    // root and divider are needed only as plain View instances, so no type cast is requested for
    // them.
    target.root = Utils.findRequiredView(source, R.id.container_favors_item, "field 'root'");
    target.divider = Utils.findRequiredView(source, R.id.line_favors_item_divider, "field 'divider'");
    target.time = Utils.findRequiredViewAsType(source, R.id.text_favors_time, "field 'time'", TextView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.text_favors_master, "field 'master'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorsListAdapter.CatalogVH target = this.target;
    // unbind may run only once per binding, because the target is nulled on the first call and a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind is detected even if clearing
    // the fields failed partway.
    this.target = null;

    target.title = null;
    target.cover = null;
    target.category = null;
    target.root = null;
    target.divider = null;
    target.time = null;
    target.master = null;
  }
}
