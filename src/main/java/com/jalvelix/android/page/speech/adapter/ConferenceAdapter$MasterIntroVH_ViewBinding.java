/*
 * Connects the nested masters list of the masters row to its holder, on top of the card and
 * timeline binding. On unbind it clears the list before the parent clears its fields.
 */
package com.jalvelix.android.page.speech.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class ConferenceAdapter$MasterIntroVH_ViewBinding extends ConferenceAdapter$RadioItemVH_ViewBinding {
  private ConferenceAdapter.MasterIntroVH target;

  @UiThread
  public ConferenceAdapter$MasterIntroVH_ViewBinding(ConferenceAdapter.MasterIntroVH target,
      View source) {
    super(target, source);

    this.target = target;

    // MasterIntroVH configures this list right after super returns, so this lookup must succeed
    // before that code runs.
    target.masters = Utils.findRequiredViewAsType(source, R.id.recycler_conference_masters, "field 'masters'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConferenceAdapter.MasterIntroVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.masters = null;

    super.unbind();
  }
}
