/*
 * Forwards a click to ConferenceAdapter.onCommentClicked with the clicked view and the RadioMsg
 * captured at creation.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.RadioMsg;

final class RadioMsgReplyClickListener implements View.OnClickListener {
  private final ConferenceAdapter adapter;
  private final RadioMsg msg;

  private RadioMsgReplyClickListener(ConferenceAdapter adapter, RadioMsg msg) {
    this.adapter = adapter;
    this.msg = msg;
  }

  @Override
  public void onClick(View view) {
    adapter.onCommentClicked(msg, view);
  }

  /**
   * Sole way to build one, because the constructor is private.
   */
  public static View.OnClickListener create(ConferenceAdapter adapter, RadioMsg msg) {
    return new RadioMsgReplyClickListener(adapter, msg);
  }
}
