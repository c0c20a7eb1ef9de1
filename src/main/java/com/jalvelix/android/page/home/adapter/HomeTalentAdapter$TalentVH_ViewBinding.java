/*
 * Binds the cover image, description and nickname views of a talent tile holder by id. The
 * constructor fails if any of them is missing or has the wrong class. unbind nulls all three and
 * drops the holder, so a second call throws.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public final class HomeTalentAdapter$TalentVH_ViewBinding implements Unbinder {
  private HomeTalentAdapter.TalentVH target;

  @UiThread
  public HomeTalentAdapter$TalentVH_ViewBinding(HomeTalentAdapter.TalentVH target, View source) {
    this.target = target;

    // The cover must be a SimpleDraweeView, because the talent adapter loads Fresco images into
    // it.
    target.imageV = Utils.findRequiredViewAsType(source, R.id.img_main_home_talent_tile_cover, "field 'imageV'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_main_home_talent_tile_desc, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_main_home_talent_tile_nick, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTalentAdapter.TalentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageV = null;
    target.title = null;
    target.name = null;
  }
}
