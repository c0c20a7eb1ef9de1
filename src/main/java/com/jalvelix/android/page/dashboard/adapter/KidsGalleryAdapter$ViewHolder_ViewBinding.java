/*
 * ButterKnife binding for KidsGalleryAdapter.ViewHolder. The constructor finds the four item views
 * in the inflated row and stores them on the holder, and unbind() sets them back to null so the
 * holder no longer refers to the views.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class KidsGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KidsGalleryAdapter.ViewHolder target;

  @UiThread
  public KidsGalleryAdapter$ViewHolder_ViewBinding(KidsGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view has a different type.
    target.age = Utils.findRequiredViewAsType(source, R.id.text_kids_age, "field 'age'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_kids_avatar_drawee, "field 'avatar'", SimpleDraweeView.class);
    target.delButton = Utils.findRequiredViewAsType(source, R.id.btn_kids_del, "field 'delButton'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_kids_name, "field 'name'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    KidsGalleryAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.age = null;
    target.avatar = null;
    target.delButton = null;
    target.name = null;
  }
}
