/*
 * Connects the views that every content row shares to its holder: the picture, listen button,
 * playing indicator, texts and avatar. It sits between the card binding below it and the normal or
 * preside bindings above it. Both content layouts are bound through this class, so each must hold
 * all eight ids.
 */
package com.jalvelix.android.page.speech.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class ConferenceAdapter$ContentVH_ViewBinding extends ConferenceAdapter$RadioItemVH_ViewBinding {
  private ConferenceAdapter.ContentVH target;

  @UiThread
  public ConferenceAdapter$ContentVH_ViewBinding(ConferenceAdapter.ContentVH target, View source) {
    // The parent fills the card and timeline fields first, so by the end of this constructor every
    // field up to ContentVH is set.
    super(target, source);

    this.target = target;

    target.contentPic = Utils.findRequiredViewAsType(source, R.id.img_conference_item_picture, "field 'contentPic'", SimpleDraweeView.class);
    target.listenBtn = Utils.findRequiredViewAsType(source, R.id.btn_conference_item_location, "field 'listenBtn'", Button.class);
    target.playingMarker = Utils.findRequiredViewAsType(source, R.id.img_radio_playing_wave_indicator, "field 'playingMarker'", ImageView.class);
    target.brief = Utils.findRequiredViewAsType(source, R.id.text_conference_item_brief, "field 'brief'", TextView.class);
    target.masterName = Utils.findRequiredViewAsType(source, R.id.text_conference_item_master, "field 'masterName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.text_conference_item_content, "field 'content'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.text_conference_item_time, "field 'itemTime'", TextView.class);
    target.masterAvatar = Utils.findRequiredViewAsType(source, R.id.img_conference_item_master_avatar, "field 'masterAvatar'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ConferenceAdapter.ContentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before clearing, so a repeated unbind hits the check above instead
    // of clearing twice.
    this.target = null;

    target.contentPic = null;
    target.listenBtn = null;
    target.playingMarker = null;
    target.brief = null;
    target.masterName = null;
    target.content = null;
    target.itemTime = null;
    target.masterAvatar = null;

    super.unbind();
  }
}
