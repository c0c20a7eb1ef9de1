/*
 * Click listener bound to one adapter and one Utterance; each click forwards the utterance and the
 * clicked view to the adapter's onItemClick. Instances come only from create, as the constructor
 * is private.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.common.shared.Utterance;

final class UtteranceClickListener implements View.OnClickListener {
  private final DiscoveryTeachingAdapter adapter;
  private final Utterance utterance;

  private UtteranceClickListener(DiscoveryTeachingAdapter adapter, Utterance utterance) {
    this.adapter = adapter;
    this.utterance = utterance;
  }

  public static View.OnClickListener create(DiscoveryTeachingAdapter adapter, Utterance utterance) {
    return new UtteranceClickListener(adapter, utterance);
  }

  @Override public void onClick(View view) {
    adapter.onItemClick(utterance, view);
  }
}
