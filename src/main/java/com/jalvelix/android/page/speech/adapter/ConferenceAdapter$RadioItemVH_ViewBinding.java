/*
 * Base binding for every row holder: it connects the content card and timeline marker, which every
 * row layout must contain. Subclass bindings call this constructor first and this unbind last, so
 * it closes the chain of unbinds.
 */
package com.jalvelix.android.page.speech.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.RadioTimelineView;

import me.jalvelix.android.R;

public class ConferenceAdapter$RadioItemVH_ViewBinding implements Unbinder {
  private ConferenceAdapter.RadioItemVH target;

  @UiThread
  public ConferenceAdapter$RadioItemVH_ViewBinding(ConferenceAdapter.RadioItemVH target,
      View source) {
    this.target = target;

    target.contentCard = Utils.findRequiredViewAsType(source, R.id.card_radio_item_content, "field 'contentCard'", CardView.class);
    target.timeline = Utils.findRequiredViewAsType(source, R.id.rtv_radio_timeline_marker, "field 'timeline'", RadioTimelineView.class);
  }

  /**
   * Marked CallSuper, so every subclass unbind must delegate here; this is the only place the card
   * and timeline fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConferenceAdapter.RadioItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentCard = null;
    target.timeline = null;
  }
}
