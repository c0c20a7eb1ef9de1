/*
 * Forwards a click to the HomeTalentAdapter's onTalentClick with the TalentInfo captured when the
 * listener was created.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.home.recommended.TalentInfo;

final class TalentClickListener implements View.OnClickListener {
  private final HomeTalentAdapter adapter;
  private final TalentInfo info;

  private TalentClickListener(HomeTalentAdapter adapter, TalentInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  /**
   * This is the only public way to build the listener, and it returns only the interface type.
   */
  public static View.OnClickListener create(HomeTalentAdapter adapter, TalentInfo info) {
    return new TalentClickListener(adapter, info);
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.onTalentClick(info, view);
  }
}
