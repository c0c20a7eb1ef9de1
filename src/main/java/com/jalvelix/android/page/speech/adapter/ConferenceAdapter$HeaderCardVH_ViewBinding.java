/*
 * Connects the cover image and topic text of the header row to its holder, after the parent has
 * bound the card and timeline. On unbind it clears them before the parent clears its own fields.
 */
package com.jalvelix.android.page.speech.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class ConferenceAdapter$HeaderCardVH_ViewBinding extends ConferenceAdapter$RadioItemVH_ViewBinding {
  private ConferenceAdapter.HeaderCardVH target;

  @UiThread
  public ConferenceAdapter$HeaderCardVH_ViewBinding(ConferenceAdapter.HeaderCardVH target,
      View source) {
    super(target, source);

    this.target = target;

    // Both ids must exist in the topic header layout; otherwise ButterKnife throws while the
    // header holder is created.
    target.cover = Utils.findRequiredViewAsType(source, R.id.img_conference_header_cover_drawee, "field 'cover'", SimpleDraweeView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.text_conference_header_topic, "field 'topic'", TextView.class);
  }

  @Override
  public void unbind() {
    ConferenceAdapter.HeaderCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.topic = null;

    super.unbind();
  }
}
