/*
 * Connects the opinion toggle and the tag flow layout of a preside content row to its holder, on
 * top of the shared content binding. On unbind it clears both before handing the rest to the
 * parent.
 */
package com.jalvelix.android.page.speech.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import me.jalvelix.android.R;

public class ConferenceAdapter$ContentPresideVH_ViewBinding extends ConferenceAdapter$ContentVH_ViewBinding {
  private ConferenceAdapter.ContentPresideVH target;

  @UiThread
  public ConferenceAdapter$ContentPresideVH_ViewBinding(ConferenceAdapter.ContentPresideVH target,
      View source) {
    super(target, source);

    this.target = target;

    // The preside layout must contain both ids; if either is missing, ButterKnife throws when the
    // holder is built.
    target.opinionBtn = Utils.findRequiredViewAsType(source, R.id.btn_conference_item_opinion, "field 'opinionBtn'", CheckedTextView.class);
    target.tagsContainer = Utils.findRequiredViewAsType(source, R.id.tfl_conference_item_tags, "field 'tagsContainer'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ConferenceAdapter.ContentPresideVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opinionBtn = null;
    target.tagsContainer = null;

    super.unbind();
  }
}
