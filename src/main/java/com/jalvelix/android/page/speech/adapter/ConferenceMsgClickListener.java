/*
 * Forwards a click to ConferenceAdapter.onListenClicked, passing the clicked view along with the
 * message and item id fixed when the listener was created.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.ConferenceMsg;

final class ConferenceMsgClickListener implements View.OnClickListener {
  private final ConferenceAdapter adapter;
  private final ConferenceMsg msg;
  private final long itemId;

  private ConferenceMsgClickListener(ConferenceAdapter adapter, ConferenceMsg msg, long itemId) {
    this.adapter = adapter;
    this.msg = msg;
    this.itemId = itemId;
  }

  @Override
  public void onClick(View view) {
    adapter.onListenClicked(msg, itemId, view);
  }

  /**
   * The constructor is private, so this is the only way to build one. Callers get back only the
   * View.OnClickListener interface.
   */
  public static View.OnClickListener create(ConferenceAdapter adapter, ConferenceMsg msg,
      long itemId) {
    return new ConferenceMsgClickListener(adapter, msg, itemId);
  }
}
