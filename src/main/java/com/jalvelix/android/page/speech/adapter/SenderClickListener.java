package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.LiveMsg;

/**
 * Sends a click to adapter.onSenderClicked with the sender captured when the listener was created.
 */
final class SenderClickListener implements View.OnClickListener {
  private final ConferenceAdapter adapter;
  private final LiveMsg.Sender sender;

  private SenderClickListener(ConferenceAdapter adapter, LiveMsg.Sender sender) {
    this.adapter = adapter;
    this.sender = sender;
  }

  @Override
  public void onClick(View view) {
    adapter.onSenderClicked(sender, view);
  }

  public static View.OnClickListener create(ConferenceAdapter adapter, LiveMsg.Sender sender) {
    return new SenderClickListener(adapter, sender);
  }
}
