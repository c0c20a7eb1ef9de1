/*
 * Looks up the cover and topic views of a round-table card under the source view, checks each
 * one's class, and stores them in the CatalogVH. unbind nulls both fields. Unbinding is allowed
 * once: it clears the stored target first, and throws if it is already cleared.
 */
package com.jalvelix.android.page.thematic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.DraweeView;

import me.jalvelix.android.R;

public class ThematicRoundTableAdapter$CatalogVH_ViewBinding implements Unbinder {
  private ThematicRoundTableAdapter.CatalogVH target;

  @UiThread
  public ThematicRoundTableAdapter$CatalogVH_ViewBinding(ThematicRoundTableAdapter.CatalogVH target, View source) {
    this.target = target;

    // cover is checked only as a DraweeView, matching the holder's declared field type.
    target.cover = Utils.findRequiredViewAsType(source, R.id.img_thematic_round_table_cover_drawee, "field 'cover'", DraweeView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.text_thematic_round_table_topic, "field 'topic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThematicRoundTableAdapter.CatalogVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.topic = null;
  }
}
