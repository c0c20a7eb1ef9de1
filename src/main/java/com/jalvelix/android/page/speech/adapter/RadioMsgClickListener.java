/*
 * Forwards a click to ConferenceAdapter.onPraiseClicked with the clicked view and the RadioMsg
 * captured at creation.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.RadioMsg;

final class RadioMsgClickListener implements View.OnClickListener {
  private final ConferenceAdapter adapter;
  private final RadioMsg msg;

  private RadioMsgClickListener(ConferenceAdapter adapter, RadioMsg msg) {
    this.adapter = adapter;
    this.msg = msg;
  }

  @Override
  public void onClick(View view) {
    adapter.onPraiseClicked(msg, view);
  }

  /**
   * Sole way to build one, because the constructor is private.
   */
  public static View.OnClickListener create(ConferenceAdapter adapter, RadioMsg msg) {
    return new RadioMsgClickListener(adapter, msg);
  }
}
