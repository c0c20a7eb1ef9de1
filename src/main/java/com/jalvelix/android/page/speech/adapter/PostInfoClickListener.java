/*
 * Forwards a click to ConferenceAdapter.onMasterInfoClicked with the clicked view and the PostInfo
 * captured at creation.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.ConferenceMsg;

final class PostInfoClickListener implements View.OnClickListener {
  private final ConferenceAdapter adapter;
  private final ConferenceMsg.PostInfo info;

  private PostInfoClickListener(ConferenceAdapter adapter, ConferenceMsg.PostInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override
  public void onClick(View view) {
    adapter.onMasterInfoClicked(info, view);
  }

  /**
   * Sole way to build one, because the constructor is private. Callers see only the listener
   * interface.
   */
  public static View.OnClickListener create(ConferenceAdapter adapter, ConferenceMsg.PostInfo info) {
    return new PostInfoClickListener(adapter, info);
  }
}
